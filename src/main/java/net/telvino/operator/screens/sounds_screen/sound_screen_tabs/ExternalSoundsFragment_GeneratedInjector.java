package net.telvino.operator.screens.sounds_screen.sound_screen_tabs;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point through which ExternalSoundsFragment receives its injections within the fragment component.
 */
@OriginatingElement(
    topLevelClass = ExternalSoundsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ExternalSoundsFragment_GeneratedInjector {
  void injectExternalSoundsFragment(ExternalSoundsFragment externalSoundsFragment);
}
