package net.telvino.operator.screens.game_scripts_screen;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

import net.telvino.operator.util.message_controller.MessagesController;

@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ScriptsFragment_MembersInjector implements MembersInjector<ScriptsFragment> {
  private final Provider<MessagesController> messagesControllerProvider;

  public ScriptsFragment_MembersInjector(Provider<MessagesController> messagesControllerProvider) {
    this.messagesControllerProvider = messagesControllerProvider;
  }

  public static MembersInjector<ScriptsFragment> create(
      Provider<MessagesController> messagesControllerProvider) {
    return new ScriptsFragment_MembersInjector(messagesControllerProvider);
  }

  @Override
  public void injectMembers(ScriptsFragment instance) {
    injectMessagesController(instance, messagesControllerProvider.get());
  }

  @InjectedFieldSignature("net.telvino.operator.screens.game_scripts_screen.ScriptsFragment.messagesController")
  public static void injectMessagesController(ScriptsFragment instance,
      MessagesController messagesController) {
    instance.messagesController = messagesController;
  }
}
