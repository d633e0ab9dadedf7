/*
 * Declares the single method that injects dependencies into a given NumberPickerDialogFragment.
 */
package net.telvino.operator.screens.team_distribution_screen.time_picker;

public interface NumberPickerDialogFragment_GeneratedInjector {
  void injectNumberPickerDialogFragment(NumberPickerDialogFragment numberPickerDialogFragment);
}
