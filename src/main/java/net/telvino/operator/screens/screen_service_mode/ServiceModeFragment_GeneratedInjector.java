package net.telvino.operator.screens.screen_service_mode;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point through which ServiceModeFragment receives its injections within the fragment component.
 */
@OriginatingElement(
    topLevelClass = ServiceModeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ServiceModeFragment_GeneratedInjector {
  void injectServiceModeFragment(ServiceModeFragment serviceModeFragment);
}
