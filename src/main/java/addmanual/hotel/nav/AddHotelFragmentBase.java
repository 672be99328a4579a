/*
 * Gives the add-hotel fragment a Hilt-aware context and component, and injects it once on attach.
 * The first onAttach builds a context wrapper around the host context. getContext and
 * onGetLayoutInflater then hand out this wrapper instead of the plain context, so lookups and
 * inflated views see the fragment's component. The component manager is created lazily under a
 * lock, and the injected flag stops the two onAttach overloads from injecting twice.
 */
package addmanual.hotel.nav;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.ixsatix.travel.mobileui.addManual.hotel.AddHotelFragment;
import com.ixsatix.travel.mobileui.components.BaseComponentListFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class AddHotelFragmentBase<T extends ViewBinding>
    extends BaseComponentListFragment<T> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasHiltContext;
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      Context superContext = super.getContext();
        contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(superContext, this);
        // Records the flag from Hilt's FragmentGetContextFix; getContext uses it to decide whether
        // to keep returning the wrapper after the host context is gone.
        hasHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

    @Override
    public final Context getContext() {
        // After detach, super.getContext() is null, and the wrapper is returned only if the flag
        // was recorded as true, which can only happen after a wrapper has been built.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!this.injected) {
      this.injected = true;
      ((AddHotelFragmentInjector) this.generatedComponent()).inject((AddHotelFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater superContextLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a new wrapper, so views inflated from it get a context tied to
    // this fragment's component.
    return superContextLayoutInflater.cloneInContext(
            (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(superContextLayoutInflater, this)
    );
  }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A wrapper built during an earlier attach must belong to the same activity, so reattaching to
    // a different activity fails the check below.
    boolean sameActivity = contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity;
    dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!this.injected) {
      this.injected = true;
      ((AddHotelFragmentInjector) this.generatedComponent()).inject((AddHotelFragment) this);
    }
  }

  /**
   * Both onAttach overloads share this flag, so injection runs only on the first attach.
   */
  public boolean injected = false;
}
