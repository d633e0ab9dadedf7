/*
 * Declares one method through which an injector fills a DefaultPresetFragment's dependencies.
 */
package net.telvino.operator.screens.team_distribution_screen.dialogs.action_dialog.fragments.standard;

public interface DefaultPresetFragment_GeneratedInjector {
  void injectDefaultPresetFragment(DefaultPresetFragment defaultPresetFragment);
}
