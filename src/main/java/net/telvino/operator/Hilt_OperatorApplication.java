package net.telvino.operator;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base class that OperatorApplication extends. It holds the singleton component, built on first
 * use from the application context, and injects the application at the start of onCreate, before
 * OperatorApplication's own onCreate body runs.
 */
public abstract class Hilt_OperatorApplication extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  /**
   * The supplier runs only when the component is first needed, so the component is not built when
   * this object is constructed.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      // The context module wraps this application, so bindings for the application context resolve
      // to this instance.
      return DaggerOperatorApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_OperatorApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so injected fields are set before any later onCreate
    // code reads them.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    // Runs once per instance; the cast is safe because only OperatorApplication extends this class.
    if (!injected) {
      // The flag is set before the injector runs, so a call made during injection does not inject
      // a second time.
      injected = true;
      ((OperatorApplication_GeneratedInjector) generatedComponent()).injectOperatorApplication(UnsafeCasts.<OperatorApplication>unsafeCast(this));
    }
  }
}
