/*
 * Defers dependency injection of SettingsActivity until the activity has a context: the
 * constructor registers a listener whose callback runs inject(), and inject() asks the activity's
 * component for its SettingsActivity injector.
 */
package net.telvino.operator.screens.screen_player_settings;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import net.telvino.operator.base.ParentActivity;

abstract class Hilt_SettingsActivity extends ParentActivity {
  /**
   * Guards inject() so the injector runs at most once per instance, even if inject() is reached
   * again.
   */
  private boolean injected = false;

  Hilt_SettingsActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
          Hilt_SettingsActivity.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SettingsActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this)).generatedComponent()).injectSettingsActivity(UnsafeCasts.<SettingsActivity>unsafeCast(this));
    }
  }
}
