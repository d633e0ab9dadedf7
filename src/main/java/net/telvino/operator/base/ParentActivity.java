package net.telvino.operator.base;

import android.content.Context;
import android.content.Intent;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.AndroidEntryPoint;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of every activity of the app. It holds the activity's Hilt component manager (the Hilt_ base
 * of each subclass only overrides inject()) and takes the results of dialogs through onDialogResult.
 * The activity component is made from the retained activity component on first use; injection runs
 * from the context-available callback, which fires during onCreate before the subclass body uses its
 * members.
 */
@AndroidEntryPoint
public class ParentActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile, together with the lock, lets componentManager() check twice and create the manager
     * only once.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    public ParentActivity() {
        super();
        // The listener must be added in the constructor, because the context-available callback
        // fires in onCreate before subclass code runs.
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
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Injects this activity once. The Hilt_ base of each subclass overrides it to inject through its
     * own entry point, which also fills the fields declared here.
     */
    protected void inject() {
        if (!injected) {
            // The flag is set before injecting, so a second callback or a call made during
            // injection does nothing.
            injected = true;
            ((ParentActivity_GeneratedInjector) this.generatedComponent()).injectParentActivity(UnsafeCasts.<ParentActivity>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory creates Hilt view models and hands every other view model to the default
        // factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Receives the result a ParentDialogFragment sends to its activity. By default it is handled as an
     * activity result; an activity that routes it elsewhere overrides this.
     */
    public void onDialogResult(int requestCode, int resultCode, Intent data) {
        // The dialog's request code is passed through unchanged, so one onActivityResult handles
        // both dialogs and started activities.
        onActivityResult(requestCode, resultCode, data);
    }
}
