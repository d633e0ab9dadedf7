package net.telvino.operator.screens.screen_service_mode;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import net.telvino.operator.base.ParentActivity;

/**
 * Hilt base class that ServiceModeActivity extends. Injection runs from the context-available callback,
 * which fires during onCreate before the subclass uses its members.
 */
abstract class Hilt_ServiceModeActivity extends ParentActivity {
  /**
   * Set before the injector runs, so a second context-available callback does nothing.
   */
  private boolean injected = false;

  Hilt_ServiceModeActivity() {
    // The listener is registered in the constructor, so it is in place before onCreate reports
    // that the context is available.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The injected flag makes inject() run only once per instance, even if the callback fires
    // again or a subclass also calls it.
    if (!injected) {
      injected = true;
      ((ServiceModeActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectServiceModeActivity(UnsafeCasts.unsafeCast(this));
    }
  }
}
