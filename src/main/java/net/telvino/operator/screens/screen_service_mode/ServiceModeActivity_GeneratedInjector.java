package net.telvino.operator.screens.screen_service_mode;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point through which ServiceModeActivity receives its injections within the activity component.
 */
@OriginatingElement(
    topLevelClass = ServiceModeActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ServiceModeActivity_GeneratedInjector {
  /**
   * Called once per instance from Hilt_ServiceModeActivity.inject(), which casts the activity
   * component to this interface.
   */
  void injectServiceModeActivity(ServiceModeActivity serviceModeActivity);
}
