/*
 * Hilt entry point in the fragment component. Through it, ScriptsFragment receives its @Inject
 * fields, such as MessagesController, when it is attached.
 */
package net.telvino.operator.screens.game_scripts_screen;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ScriptsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ScriptsFragment_GeneratedInjector {
  void injectScriptsFragment(ScriptsFragment scriptsFragment);
}
