/*
 * Gives this fragment its Hilt wiring. On attach it wraps the host context and, once only, injects
 * the @Inject fields from a fragment component made on first use. The wrapped context is handed
 * out by getContext and by the inflater so inflated views can reach the component, and the view
 * model factory lets Hilt create @HiltViewModel classes.
 */
package com.ixlafen.fauna.dischargeNotes;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of the @AndroidEntryPoint fragment DischargeNotesFragment, in the form hilt-android-compiler 2.49
 * generates it; the class names it as its superclass ({@code @AndroidEntryPoint(Fragment::class)}),
 * as there is no Hilt Gradle plugin to swap the superclass in bytecode.
 */
public abstract class Hilt_DischargeNotesFragment extends Fragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;
  private boolean disableGetContextFix;
  private volatile FragmentComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;

  Hilt_DischargeNotesFragment() {
    super();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // When an activity hosts the fragment, the androidx onAttach(Context) itself calls
    // onAttach(Activity), so both overloads can run. The null check and the injected flag turn the
    // second pass into a no-op.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  @SuppressWarnings("deprecation")
  @CallSuper
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null while the fragment is not attached. Only with the fix disabled by the flag is
    // the previous wrapper returned instead.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // Double-checked against the volatile field, so every caller, even a concurrent one, gets
      // the same manager.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  /**
   * The component implements the generated injector interface, so the cast exposes the method that
   * fills this fragment's fields.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((DischargeNotesFragment_GeneratedInjector) generatedComponent()).injectDischargeNotesFragment(UnsafeCasts.<DischargeNotesFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory creates @HiltViewModel classes and hands any other class to the default
    // factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
