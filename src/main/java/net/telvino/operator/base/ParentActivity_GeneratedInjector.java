/*
 * Hilt entry point installed in the activity component; its one method injects dependencies into a
 * ParentActivity instance.
 */
package net.telvino.operator.base;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ParentActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ParentActivity_GeneratedInjector {
  void injectParentActivity(ParentActivity parentActivity);
}
