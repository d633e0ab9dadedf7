/*
 * Dagger Factory for MessagesController: create wraps an Activity provider. Each get call asks the
 * provider for an Activity and builds a new MessagesController through newInstance, with no
 * caching.
 */
package net.telvino.operator.util.message_controller;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagesController_Factory implements Factory<MessagesController> {
  private final Provider<Activity> contextProvider;

  public MessagesController_Factory(Provider<Activity> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MessagesController get() {
    return newInstance(contextProvider.get());
  }

  public static MessagesController_Factory create(Provider<Activity> contextProvider) {
    return new MessagesController_Factory(contextProvider);
  }

  public static MessagesController newInstance(Activity context) {
    return new MessagesController(context);
  }
}
