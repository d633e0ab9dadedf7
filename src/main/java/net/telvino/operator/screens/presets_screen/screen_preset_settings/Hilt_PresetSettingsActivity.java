/*
 * Runs field injection for the preset settings activity at most once. The constructor registers a
 * listener that calls inject() as soon as a context is available. inject() reaches the component
 * through the activity cast as a component holder and passes the activity to its injector
 * interface.
 */
package net.telvino.operator.screens.presets_screen.screen_preset_settings;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import net.telvino.operator.base.ParentActivity;

abstract class Hilt_PresetSettingsActivity extends ParentActivity {
    private boolean injected = false;

    Hilt_PresetSettingsActivity() {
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
        // The flag stops a second call, from the listener or from a subclass, from injecting the
        // fields again.
        if (!injected) {
            injected = true;
            ((PresetSettingsActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).
                    generatedComponent()).injectPresetSettingsActivity(((PresetSettingsActivity) UnsafeCasts.unsafeCast(this)));
        }
    }
}
