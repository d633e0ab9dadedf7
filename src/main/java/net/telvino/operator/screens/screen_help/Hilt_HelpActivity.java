/*
 * Injects dependencies into HelpActivity once, when the activity's context first becomes
 * available. The constructor registers that listener. inject uses the injected flag so that repeat
 * calls do nothing, then gets the component from this activity and calls injectHelpActivity.
 */
package net.telvino.operator.screens.screen_help;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import net.telvino.operator.base.ParentActivity;

abstract class Hilt_HelpActivity extends ParentActivity {
  private boolean injected = false;

  Hilt_HelpActivity() {
    super();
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
      // The flag is set before injecting. The casts that follow require this activity to be a
      // GeneratedComponentManagerHolder whose component implements HelpActivity_GeneratedInjector.
      injected = true;
      ((HelpActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectHelpActivity(((HelpActivity) UnsafeCasts.unsafeCast(this)));
    }
  }
}
