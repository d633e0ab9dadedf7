/*
 * Fills the fragment's messagesController field from a Provider. injectMembers asks the provider
 * for an instance and hands it to the static writer, which sets the field directly on the given
 * fragment.
 */
package net.telvino.operator.screens.addictional_devices_screen;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import net.telvino.operator.util.message_controller.MessagesController;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdditionalDevicesFragment_MembersInjector implements MembersInjector<AdditionalDevicesFragment> {
  // The provider is asked again on every injectMembers call, so each injected fragment gets
  // whatever instance the provider returns at that time.
  private final Provider<MessagesController> messagesControllerProvider;

  public AdditionalDevicesFragment_MembersInjector(
      Provider<MessagesController> messagesControllerProvider) {
    this.messagesControllerProvider = messagesControllerProvider;
  }

  public static MembersInjector<AdditionalDevicesFragment> create(
      Provider<MessagesController> messagesControllerProvider) {
    return new AdditionalDevicesFragment_MembersInjector(messagesControllerProvider);
  }

  @Override
  public void injectMembers(AdditionalDevicesFragment instance) {
    injectMessagesController(instance, messagesControllerProvider.get());
  }

  public static void injectMessagesController(AdditionalDevicesFragment instance,
      MessagesController messagesController) {
    // Writing the field directly works only because messagesController in the fragment is not
    // private and this class is in the same package.
    instance.messagesController = messagesController;
  }
}
