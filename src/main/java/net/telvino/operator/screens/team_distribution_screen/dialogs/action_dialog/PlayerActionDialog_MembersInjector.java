/*
 * Fills PlayerActionDialog's one injected field. Dagger builds this injector with a
 * MessagesController provider through create. injectMembers then takes a controller from that
 * provider and passes it to the static injectMessagesController, which can also be called on its
 * own with a given controller.
 */
package net.telvino.operator.screens.team_distribution_screen.dialogs.action_dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.telvino.operator.util.message_controller.MessagesController;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlayerActionDialog_MembersInjector implements MembersInjector<PlayerActionDialog> {
  // Read at each injection, so every injected dialog gets the controller the provider gives then.
  private final Provider<MessagesController> messagesControllerProvider;

  public PlayerActionDialog_MembersInjector(Provider<MessagesController> messagesControllerProvider) {
    this.messagesControllerProvider = messagesControllerProvider;
  }

  // Static factory that does what the constructor does; both only store the provider, so no
  // controller is fetched until injectMembers runs.
  public static MembersInjector<PlayerActionDialog> create(
      Provider<MessagesController> messagesControllerProvider) {
    return new PlayerActionDialog_MembersInjector(messagesControllerProvider);
  }

  @Override
  public void injectMembers(PlayerActionDialog instance) {
    injectMessagesController(instance, messagesControllerProvider.get());
  }

  public static void injectMessagesController(PlayerActionDialog instance,
      MessagesController messagesController) {
    // Writes the package-private field directly.
    instance.messagesController = messagesController;
  }
}
