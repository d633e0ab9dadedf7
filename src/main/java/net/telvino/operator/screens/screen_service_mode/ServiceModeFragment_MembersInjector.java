/*
 * Fills a ServiceModeFragment's messagesController field from a provider. The constructor and
 * create only store the provider, so nothing is fetched until injection runs. Then injectMembers
 * takes a value from the provider on each call and passes it to the static
 * injectMessagesController, which assigns the field.
 */
package net.telvino.operator.screens.screen_service_mode;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.telvino.operator.util.message_controller.MessagesController;

public final class ServiceModeFragment_MembersInjector implements MembersInjector<ServiceModeFragment> {
  private final Provider<MessagesController> messagesControllerProvider;

  public ServiceModeFragment_MembersInjector(
      Provider<MessagesController> messagesControllerProvider) {
    this.messagesControllerProvider = messagesControllerProvider;
  }

  public static MembersInjector<ServiceModeFragment> create(
      Provider<MessagesController> messagesControllerProvider) {
    return new ServiceModeFragment_MembersInjector(messagesControllerProvider);
  }

  @Override
  public void injectMembers(ServiceModeFragment instance) {
    injectMessagesController(instance, messagesControllerProvider.get());
  }

  public static void injectMessagesController(ServiceModeFragment instance,
      MessagesController messagesController) {
    // Assigns the field directly from this class, so the fragment's field cannot be private.
    instance.messagesController = messagesController;
  }
}
