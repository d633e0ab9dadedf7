/*
 * Dagger members injector that sets BombProSettingsDialog's messagesController field.
 * injectMembers calls the provider's get each time it runs and hands the result to the static
 * helper, which assigns the field directly. The field must therefore stay non-private and visible
 * from this package.
 */
package net.telvino.operator.global_dialogs.addictional_device_dialogs;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import net.telvino.operator.util.message_controller.MessagesController;

@SuppressWarnings({
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class BombProSettingsDialog_MembersInjector implements MembersInjector<BombProSettingsDialog> {
  private final Provider<MessagesController> messagesControllerProvider;

  public BombProSettingsDialog_MembersInjector(Provider<MessagesController> messagesControllerProvider) {
    this.messagesControllerProvider = messagesControllerProvider;
  }

  public static MembersInjector<BombProSettingsDialog> create(
      Provider<MessagesController> messagesControllerProvider) {
    return new BombProSettingsDialog_MembersInjector(messagesControllerProvider);
  }

  @Override
  public void injectMembers(BombProSettingsDialog instance) {
    injectMessagesController(instance, messagesControllerProvider.get());
  }

  @InjectedFieldSignature("net.telvino.operator.global_dialogs.addictional_device_dialogs.BombProSettingsDialog.messagesController")
  public static void injectMessagesController(BombProSettingsDialog instance,
      MessagesController messagesController) {
    // The dialog's messagesController stays unset until this assignment runs.
    instance.messagesController = messagesController;
  }
}
