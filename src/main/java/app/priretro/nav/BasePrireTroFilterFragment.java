/*
 * Hilt base for PrireTroFilterFragment. It wraps the fragment's context in a Hilt
 * FragmentContextWrapper, builds the fragment component lazily and injects the fragment once on
 * attach. Both onAttach overloads call initContext before injecting through the
 * PrireTroFilterFragmentInjector cast of generatedComponent(). View models come from Hilt's
 * fragment factory, and layout inflation goes through a wrapped context.
 */
package app.priretro.nav;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.ixsatix.travel.mobileui.components.BaseComponentListFragment;
import com.ixsatix.travel.mobileui.prireTro.PrireTroFilterFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class BasePrireTroFilterFragment<T extends ViewBinding> extends BaseComponentListFragment<T> implements
    dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Built from the first base context seen and then reused; later attaches do not replace it.
   */
  public ViewComponentManager.FragmentContextWrapper componentContext;

  /**
   * Holds FragmentGetContextFix.isFragmentGetContextFixDisabled, read in initContext. While it is
   * false, getContext returns null whenever the base context is null. When it is true, getContext
   * returns the saved wrapper instead.
   */
  public boolean contextChecked;

  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public final void initContext() {
    // The null check makes repeat calls no-ops: the first call wraps the base context, and later
    // calls keep that wrapper.
    if(componentContext == null) {
      Context context = super.getContext();
      componentContext = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
      contextChecked = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before the first attach, contextChecked is still false, so with no base context this returns
    // null rather than wrapping null.
    if (super.getContext() == null && !contextChecked) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @NonNull
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    // androidx's onAttach(Context) also calls onAttach(Activity) when an activity hosts the
    // fragment, so the flag keeps injection to one run. The cast fails for any class other than
    // PrireTroFilterFragment.
    if (!injected) {
      injected = true;
      ((PrireTroFilterFragmentInjector) generatedComponent()).inject((PrireTroFilterFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater get a context wrapped with this fragment, so view-level
    // injection can reach the fragment component.
    return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking on the volatile field ensures at most one FragmentComponentManager
    // per fragment.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @MainThread
  @CallSuper
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails when a wrapper already exists for a different activity, meaning the instance was
    // reattached elsewhere. Reattaching to the same activity, or attaching the first time, passes.
    dagger.hilt.internal.Preconditions.checkState(
        componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    if (!injected) {
      injected = true;
      ((PrireTroFilterFragmentInjector) generatedComponent()).inject((PrireTroFilterFragment) this);
    }
  }
}
