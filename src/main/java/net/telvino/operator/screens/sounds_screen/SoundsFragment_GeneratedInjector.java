/*
 * Hilt entry point, installed in the fragment component, through which the dependency graph
 * injects SoundsFragment instances.
 */
package net.telvino.operator.screens.sounds_screen;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SoundsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SoundsFragment_GeneratedInjector {
  void injectSoundsFragment(SoundsFragment soundsFragment);
}
