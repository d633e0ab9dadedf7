/*
 * Fills messagesController, the one injected field of GlobalSettingsFragment, from a provider each
 * time injectMembers runs.
 */
package net.telvino.operator.screens.global_settings_screen;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.telvino.operator.util.message_controller.MessagesController;

public final class GlobalSettingsFragment_MembersInjector implements MembersInjector<GlobalSettingsFragment> {
  private final Provider<MessagesController> messagesControllerProvider;

  public GlobalSettingsFragment_MembersInjector(
      Provider<MessagesController> messagesControllerProvider) {
    this.messagesControllerProvider = messagesControllerProvider;
  }

  public static MembersInjector<GlobalSettingsFragment> create(
      Provider<MessagesController> messagesControllerProvider) {
    return new GlobalSettingsFragment_MembersInjector(messagesControllerProvider);
  }

  @Override
  public void injectMembers(GlobalSettingsFragment instance) {
    // Calls get() once per injection, so the binding's scope decides whether fragments share one
    // MessagesController.
    injectMessagesController(instance, messagesControllerProvider.get());
  }

  /**
   * Static and public, so the value can be assigned without a provider. It writes straight into
   * the package-visible field.
   */
  public static void injectMessagesController(GlobalSettingsFragment instance,
      MessagesController messagesController) {
    instance.messagesController = messagesController;
  }
}
