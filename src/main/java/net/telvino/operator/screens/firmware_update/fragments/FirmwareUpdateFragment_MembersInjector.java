/*
 * Dagger members injector for FirmwareUpdateFragment. It holds a Provider for MessagesController
 * and, on each injectMembers call, asks it for an instance and writes that instance into the
 * fragment's package-private field. Whether the same instance comes back each time depends on the
 * binding's scope.
 */
package net.telvino.operator.screens.firmware_update.fragments;

import dagger.MembersInjector;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import net.telvino.operator.util.message_controller.MessagesController;

@QualifierMetadata
public final class FirmwareUpdateFragment_MembersInjector implements MembersInjector<FirmwareUpdateFragment> {
  private final Provider<MessagesController> messagesControllerProvider;

  public FirmwareUpdateFragment_MembersInjector(
      Provider<MessagesController> messagesControllerProvider) {
    this.messagesControllerProvider = messagesControllerProvider;
  }

  public static MembersInjector<FirmwareUpdateFragment> create(
      Provider<MessagesController> messagesControllerProvider) {
    return new FirmwareUpdateFragment_MembersInjector(messagesControllerProvider);
  }

  @Override
  public void injectMembers(FirmwareUpdateFragment instance) {
    // The provider is queried on every call, so each fragment instance gets whatever the binding
    // supplies at that moment.
    injectMessagesController(instance, messagesControllerProvider.get());
  }

  public static void injectMessagesController(FirmwareUpdateFragment instance,
      MessagesController messagesController) {
    // A direct field write, which works only because the field is package-private and this class
    // lives in the same package.
    instance.messagesController = messagesController;
  }
}
