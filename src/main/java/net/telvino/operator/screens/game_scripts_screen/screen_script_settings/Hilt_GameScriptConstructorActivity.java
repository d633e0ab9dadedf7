/*
 * Base class of GameScriptConstructorActivity that runs Hilt injection as soon as the activity's
 * context is available. The constructor registers a context listener that calls inject.
 */
package net.telvino.operator.screens.game_scripts_screen.screen_script_settings;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import net.telvino.operator.base.ParentActivity;

abstract class Hilt_GameScriptConstructorActivity extends ParentActivity {
  /**
   * Set before injecting, so later calls to inject do nothing.
   */
  private boolean injected = false;

  Hilt_GameScriptConstructorActivity() {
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
    if (!injected) {
      // The activity is cast to the component holder, whose component is expected to implement
      // GameScriptConstructorActivity_GeneratedInjector.
      injected = true;
      ((GameScriptConstructorActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
          .generatedComponent())
          .injectGameScriptConstructorActivity(UnsafeCasts.<GameScriptConstructorActivity>unsafeCast(this));
    }
  }
}
