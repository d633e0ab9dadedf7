/*
 * Implements Dagger's MembersInjector for AdditionalDevicesTabFragment: it holds a provider of
 * MessagesController and, on each injectMembers call, asks the provider for an instance and writes
 * it into the fragment's messagesController field.
 */
package net.telvino.operator.screens.game_scripts_screen.screen_script_settings.accessories_tab;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.telvino.operator.util.message_controller.MessagesController;

public final class AdditionalDevicesTabFragment_MembersInjector implements MembersInjector<AdditionalDevicesTabFragment> {
  private final Provider<MessagesController> messagesControllerProvider;

  public AdditionalDevicesTabFragment_MembersInjector(
      Provider<MessagesController> messagesControllerProvider) {
    this.messagesControllerProvider = messagesControllerProvider;
  }

  public static MembersInjector<AdditionalDevicesTabFragment> create(
      Provider<MessagesController> messagesControllerProvider) {
    return new AdditionalDevicesTabFragment_MembersInjector(messagesControllerProvider);
  }

  @Override
  public void injectMembers(AdditionalDevicesTabFragment instance) {
    injectMessagesController(instance, messagesControllerProvider.get());
  }

  /**
   * Static, so a controller obtained elsewhere can be injected too; it assigns the field directly,
   * so that field cannot be private.
   */
  public static void injectMessagesController(AdditionalDevicesTabFragment instance,
      MessagesController messagesController) {
    instance.messagesController = messagesController;
  }
}
