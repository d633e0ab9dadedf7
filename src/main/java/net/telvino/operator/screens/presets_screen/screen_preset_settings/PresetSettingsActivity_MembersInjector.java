/*
 * Fills the activity's messagesController field from a provider. injectMembers takes one instance
 * from the provider and passes it to the static helper. The helper writes the package-visible
 * field directly, which is why the field cannot be private.
 */
package net.telvino.operator.screens.presets_screen.screen_preset_settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.telvino.operator.util.message_controller.MessagesController;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PresetSettingsActivity_MembersInjector implements MembersInjector<PresetSettingsActivity> {
  private final Provider<MessagesController> messagesControllerProvider;

  public PresetSettingsActivity_MembersInjector(
      Provider<MessagesController> messagesControllerProvider) {
    this.messagesControllerProvider = messagesControllerProvider;
  }

  // Static factory with the same effect as the constructor.
  public static MembersInjector<PresetSettingsActivity> create(
      Provider<MessagesController> messagesControllerProvider) {
    return new PresetSettingsActivity_MembersInjector(messagesControllerProvider);
  }

  @Override
  public void injectMembers(PresetSettingsActivity instance) {
    // get() runs on every injection, so whether activities share one controller depends on how the
    // provider is scoped.
    injectMessagesController(instance, messagesControllerProvider.get());
  }

  public static void injectMessagesController(PresetSettingsActivity instance,
      MessagesController messagesController) {
    instance.messagesController = messagesController;
  }
}
