/*
 * Declares the hook through which Hilt injects a CustomPresetFragment.
 */
package net.telvino.operator.screens.team_distribution_screen.dialogs.action_dialog.fragments.custom;

public interface CustomPresetFragment_GeneratedInjector {
  void injectCustomPresetFragment(CustomPresetFragment customPresetFragment);
}
