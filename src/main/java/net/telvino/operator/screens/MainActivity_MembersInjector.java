/*
 * Fills MainActivity's messagesController field: injectMembers takes a MessagesController from the
 * stored Provider and hands it to the static setter, which writes the field.
 */
package net.telvino.operator.screens;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.telvino.operator.util.message_controller.MessagesController;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MessagesController> messagesControllerProvider;

  public MainActivity_MembersInjector(Provider<MessagesController> messagesControllerProvider) {
    this.messagesControllerProvider = messagesControllerProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<MessagesController> messagesControllerProvider) {
    return new MainActivity_MembersInjector(messagesControllerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // get is called on every injection, so whether activities share one MessagesController depends
    // on how the provider is bound.
    injectMessagesController(instance, messagesControllerProvider.get());
  }

  public static void injectMessagesController(MainActivity instance,
      MessagesController messagesController) {
    // The field is assigned directly, so it must stay non-private and reachable from this package.
    instance.messagesController = messagesController;
  }
}
