/*
 * Fills MainStatisticFragment's injected field: it holds a provider for MessagesController, and
 * injectMembers takes a value from that provider and writes it into the fragment.
 */
package net.telvino.operator.screens.statistic_screen;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.telvino.operator.util.message_controller.MessagesController;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainStatisticFragment_MembersInjector implements MembersInjector<MainStatisticFragment> {
  private final Provider<MessagesController> messagesControllerProvider;

  public MainStatisticFragment_MembersInjector(Provider<MessagesController> messagesControllerProvider) {
    this.messagesControllerProvider = messagesControllerProvider;
  }

  public static MembersInjector<MainStatisticFragment> create(
      Provider<MessagesController> messagesControllerProvider) {
    return new MainStatisticFragment_MembersInjector(messagesControllerProvider);
  }

  @Override
  public void injectMembers(MainStatisticFragment instance) {
    // Calls get() again on every injection, so whether fragments share one controller depends on
    // the provider.
    injectMessagesController(instance, messagesControllerProvider.get());
  }

  // Assigns the field directly, which is why messagesController must not be private in the
  // fragment.
  public static void injectMessagesController(MainStatisticFragment instance,
      MessagesController messagesController) {
    instance.messagesController = messagesController;
  }
}
