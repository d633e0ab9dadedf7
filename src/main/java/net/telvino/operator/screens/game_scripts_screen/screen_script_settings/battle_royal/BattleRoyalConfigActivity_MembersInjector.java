/*
 * Sets the activity's messagesController field from a provider. The constructor and create only
 * keep the provider. Each injectMembers call asks the provider for an instance, and the static
 * injectMessagesController writes that field directly, so the field cannot be private.
 */
package net.telvino.operator.screens.game_scripts_screen.screen_script_settings.battle_royal;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.telvino.operator.util.message_controller.MessagesController;

public final class BattleRoyalConfigActivity_MembersInjector implements MembersInjector<BattleRoyalConfigActivity> {
  private final Provider<MessagesController> messagesControllerProvider;

  public BattleRoyalConfigActivity_MembersInjector(
      Provider<MessagesController> messagesControllerProvider) {
    this.messagesControllerProvider = messagesControllerProvider;
  }

  public static MembersInjector<BattleRoyalConfigActivity> create(
      Provider<MessagesController> messagesControllerProvider) {
    return new BattleRoyalConfigActivity_MembersInjector(messagesControllerProvider);
  }

  @Override
  public void injectMembers(BattleRoyalConfigActivity instance) {
    // The provider is asked for an instance on every call, so whether instances are shared depends
    // on its scope.
    injectMessagesController(instance, messagesControllerProvider.get());
  }

  public static void injectMessagesController(BattleRoyalConfigActivity instance,
      MessagesController messagesController) {
    instance.messagesController = messagesController;
  }
}
