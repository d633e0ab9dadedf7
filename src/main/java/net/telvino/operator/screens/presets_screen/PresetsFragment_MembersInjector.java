/*
 * Supplies PresetsFragment with its MessagesController. Each injectMembers call takes one instance
 * from the provider and writes it straight into the fragment's package-visible field through
 * injectMessagesController. create wraps the same provider in a new injector. The static setter
 * lets the field be set without an injector instance.
 */
package net.telvino.operator.screens.presets_screen;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import net.telvino.operator.util.message_controller.MessagesController;

public final class PresetsFragment_MembersInjector implements MembersInjector<PresetsFragment> {
  private final Provider<MessagesController> messagesControllerProvider;

  public PresetsFragment_MembersInjector(Provider<MessagesController> messagesControllerProvider) {
    this.messagesControllerProvider = messagesControllerProvider;
  }

  public static MembersInjector<PresetsFragment> create(
      Provider<MessagesController> messagesControllerProvider) {
    return new PresetsFragment_MembersInjector(messagesControllerProvider);
  }

  @Override
  public void injectMembers(PresetsFragment instance) {
    injectMessagesController(instance, messagesControllerProvider.get());
  }

  @InjectedFieldSignature("net.telvino.operator.screens.presets_screen.PresetsFragment.messagesController")
  public static void injectMessagesController(PresetsFragment instance,
      MessagesController messagesController) {
    instance.messagesController = messagesController;
  }
}
