/*
 * Fills the dialog's MessagesController field from a Provider. create wraps the provider, and each
 * call to injectMembers takes one instance from get() and assigns it through
 * injectMessagesController.
 */
package net.telvino.operator.screens.game_scripts_screen.screen_script_settings.dialogs;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.telvino.operator.util.message_controller.MessagesController;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CopyAndCreateNewGameScript_MembersInjector implements MembersInjector<CopyAndCreateNewGameScript> {
  private final Provider<MessagesController> messagesControllerProvider;

  public CopyAndCreateNewGameScript_MembersInjector(
      Provider<MessagesController> messagesControllerProvider) {
    this.messagesControllerProvider = messagesControllerProvider;
  }

  public static MembersInjector<CopyAndCreateNewGameScript> create(
      Provider<MessagesController> messagesControllerProvider) {
    return new CopyAndCreateNewGameScript_MembersInjector(messagesControllerProvider);
  }

  @Override
  public void injectMembers(CopyAndCreateNewGameScript instance) {
    injectMessagesController(instance, messagesControllerProvider.get());
  }

  public static void injectMessagesController(CopyAndCreateNewGameScript instance,
      MessagesController messagesController) {
    // The assignment is direct, so the field has to stay visible within this package.
    instance.messagesController = messagesController;
  }
}
