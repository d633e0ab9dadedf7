/*
 * Fills a ScriptsTabFragment's messagesController field under Dagger's MembersInjector contract.
 * injectMembers asks the provider for a MessagesController on each call and assigns it, and the
 * static injectMessagesController performs only that assignment for callers that already hold a
 * controller.
 */
package net.telvino.operator.screens.game_scripts_screen.screen_script_settings.script_tab;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.telvino.operator.util.message_controller.MessagesController;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScriptsTabFragment_MembersInjector implements MembersInjector<ScriptsTabFragment> {
  private final Provider<MessagesController> messagesControllerProvider;

  public ScriptsTabFragment_MembersInjector(
      Provider<MessagesController> messagesControllerProvider) {
    this.messagesControllerProvider = messagesControllerProvider;
  }

  public static MembersInjector<ScriptsTabFragment> create(
      Provider<MessagesController> messagesControllerProvider) {
    return new ScriptsTabFragment_MembersInjector(messagesControllerProvider);
  }

  @Override
  public void injectMembers(ScriptsTabFragment instance) {
    // Provider.get runs on every injection, so whether fragments share one controller or each get
    // a new one depends on how the provider is bound.
    injectMessagesController(instance, messagesControllerProvider.get());
  }

  public static void injectMessagesController(ScriptsTabFragment instance,
      MessagesController messagesController) {
    instance.messagesController = messagesController;
  }
}
