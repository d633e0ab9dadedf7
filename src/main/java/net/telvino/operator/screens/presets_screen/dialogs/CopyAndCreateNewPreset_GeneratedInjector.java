package net.telvino.operator.screens.presets_screen.dialogs;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point through which CopyAndCreateNewPreset receives its injections within the fragment component.
 */
@OriginatingElement(
    topLevelClass = CopyAndCreateNewPreset.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CopyAndCreateNewPreset_GeneratedInjector {
  /**
   * Called once per instance from Hilt_CopyAndCreateNewPreset.inject(), which casts the fragment
   * component to this interface.
   */
  void injectCopyAndCreateNewPreset(CopyAndCreateNewPreset copyAndCreateNewPreset);
}
