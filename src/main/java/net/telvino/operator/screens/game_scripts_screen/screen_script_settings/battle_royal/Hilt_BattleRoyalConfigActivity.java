/*
 * Base class for BattleRoyalConfigActivity that injects its dependencies once the activity's
 * context becomes available. The constructor registers a listener that calls inject. The injected
 * flag makes later calls to inject do nothing.
 */
package net.telvino.operator.screens.game_scripts_screen.screen_script_settings.battle_royal;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import net.telvino.operator.base.ParentActivity;

abstract class Hilt_BattleRoyalConfigActivity extends ParentActivity {

  Hilt_BattleRoyalConfigActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injection waits for this callback because the component is only reachable once a context
    // exists.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private boolean injected = false;

  @Override
  protected void inject() {
    // The guard allows one injection per instance, even if inject is called again, for example by
    // ParentActivity.
    if (!injected) {
      // The flag is set before injecting, so a nested call during injection returns at once.
      injected = true;
      ((BattleRoyalConfigActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectBattleRoyalConfigActivity(UnsafeCasts.<BattleRoyalConfigActivity>unsafeCast(this));
    }
  }
}
