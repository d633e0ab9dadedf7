/*
 * Sets the fragment's messagesController field from a provider. injectMembers asks the provider
 * for an instance and passes it to the static helper. The helper assigns the package-visible field
 * directly, so the field must stay non-private.
 */
package net.telvino.operator.screens.presets_screen.screen_preset_settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.telvino.operator.util.message_controller.MessagesController;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PresetSettingsFragment_MembersInjector implements MembersInjector<PresetSettingsFragment> {
  private final Provider<MessagesController> messagesControllerProvider;

  public PresetSettingsFragment_MembersInjector(
      Provider<MessagesController> messagesControllerProvider) {
    this.messagesControllerProvider = messagesControllerProvider;
  }

  // Static factory that simply wraps the constructor.
  public static MembersInjector<PresetSettingsFragment> create(
      Provider<MessagesController> messagesControllerProvider) {
    return new PresetSettingsFragment_MembersInjector(messagesControllerProvider);
  }

  @Override
  public void injectMembers(PresetSettingsFragment instance) {
    // The provider is asked again for every fragment injected, so sharing depends on its scope.
    injectMessagesController(instance, messagesControllerProvider.get());
  }

  public static void injectMessagesController(PresetSettingsFragment instance,
      MessagesController messagesController) {
    instance.messagesController = messagesController;
  }
}
