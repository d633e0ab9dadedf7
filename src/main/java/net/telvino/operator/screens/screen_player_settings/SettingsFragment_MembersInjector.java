/*
 * Fills the messagesController field of a SettingsFragment. On each call, injectMembers asks the
 * provider for a value and hands it to the static setter, which can also be called directly with
 * an existing controller.
 */
package net.telvino.operator.screens.screen_player_settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.telvino.operator.util.message_controller.MessagesController;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  // The provider is held rather than the controller itself, so the controller is only resolved
  // when a fragment is injected.
  private final Provider<MessagesController> messagesControllerProvider;

  public SettingsFragment_MembersInjector(
      Provider<MessagesController> messagesControllerProvider) {
    this.messagesControllerProvider = messagesControllerProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<MessagesController> messagesControllerProvider) {
    return new SettingsFragment_MembersInjector(messagesControllerProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    injectMessagesController(instance, messagesControllerProvider.get());
  }

  public static void injectMessagesController(SettingsFragment instance,
      MessagesController messagesController) {
    instance.messagesController = messagesController;
  }
}
