/*
 * Sets the dialog's messagesController field from a Provider, doing one lookup per injectMembers
 * call.
 */
package net.telvino.operator.screens.statistic_screen.dialogs;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.telvino.operator.util.message_controller.MessagesController;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StatisticActionDialog_MembersInjector implements MembersInjector<StatisticActionDialog> {
  private final Provider<MessagesController> messagesControllerProvider;

  public StatisticActionDialog_MembersInjector(Provider<MessagesController> messagesControllerProvider) {
    this.messagesControllerProvider = messagesControllerProvider;
  }

  public static MembersInjector<StatisticActionDialog> create(
      Provider<MessagesController> messagesControllerProvider) {
    return new StatisticActionDialog_MembersInjector(messagesControllerProvider);
  }

  @Override
  public void injectMembers(StatisticActionDialog instance) {
    // Calls get on the provider at each injection, so the provider's scope decides whether dialogs
    // share one controller.
    injectMessagesController(instance, messagesControllerProvider.get());
  }

  // Writes the package-private field directly, so a caller that already holds a controller can
  // inject it without a Provider.
  public static void injectMessagesController(StatisticActionDialog instance,
      MessagesController messagesController) {
    instance.messagesController = messagesController;
  }
}
