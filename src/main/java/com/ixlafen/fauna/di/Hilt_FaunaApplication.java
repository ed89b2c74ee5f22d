/*
 * Gives the application its Hilt singleton component and injects the application's own fields when
 * it starts. A supplier builds the component lazily: it finds the Dagger component class by name
 * at run time and calls its builder with an ApplicationContextModule over this application.
 * onCreate then casts the component to the application injector and runs it once, before the rest
 * of start-up.
 */
package com.ixlafen.fauna.di;

import android.app.Application;
import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of the @HiltAndroidApp application, written by hand in the form hilt-android-compiler
 * 2.49 generates it (no Hilt Gradle plugin, so FaunaApplication names it as its superclass).
 * It builds DaggerFaunaApplication_HiltComponents_SingletonC, which Dagger generates from the
 * checked-in FaunaApplication_HiltComponents in the hilt-component execution of pom.xml, after
 * every other class is compiled; so it reaches it by reflection, and code that uses the
 * application compiles before the component exists.
 */
public abstract class Hilt_FaunaApplication extends Application implements GeneratedComponentManagerHolder {
  /**
   * Keeps hiltInternalInject to a single run, even if a subclass calls it again.
   */
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      // DaggerFaunaApplication_HiltComponents_SingletonC.builder()
      //     .applicationContextModule(new ApplicationContextModule(this)).build(), by reflection:
      // Dagger generates that class only after all other sources are compiled (hilt-component in pom.xml)
      try {
        Class<?> dagger = Class.forName(COMPONENT);
        Object builder = dagger.getMethod("builder").invoke(null);
        builder.getClass().getMethod("applicationContextModule", ApplicationContextModule.class)
            .invoke(builder, new ApplicationContextModule(Hilt_FaunaApplication.this));
        return builder.getClass().getMethod("build").invoke(builder);
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException("Hilt component " + COMPONENT + " missing or unusable", e);
      }
    }
  });

  /**
   * Static, so it is set before any instance field, componentManager included, is initialized.
   */
  private static final String COMPONENT = "com.ixlafen.fauna.di.DaggerFaunaApplication_HiltComponents_SingletonC";

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injecting before super.onCreate means a subclass's fields are already set when its own call
    // to super.onCreate returns.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((FaunaApplication_GeneratedInjector) generatedComponent()).injectFaunaApplication(UnsafeCasts.<FaunaApplication>unsafeCast(this));
    }
  }
}
