/*
 * Base fragment for the add-train screen. It supplies a component-aware context, a lazily built
 * FragmentComponentManager and one-time injection of AddTrainFragment on attach. Both onAttach
 * overloads first create the context wrapper, then inject through AddTrainFragmentInjector.
 * getContext returns that wrapper, and onGetLayoutInflater returns an inflater bound to a new
 * wrapper, so lookups and inflated views see the fragment's component.
 */
package addtrain.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.ixsatix.travel.mobileui.addManual.train.AddTrainFragment;
import com.ixsatix.travel.mobileui.components.BaseComponentListFragment;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class AddTrainBaseFragment<T extends ViewBinding> extends BaseComponentListFragment<T> implements GeneratedComponentManager<Object> {

  /**
   * Created once from the host context by initializeComponentContext and kept for the fragment's
   * life, across later attaches.
   */
  public ViewComponentManager.FragmentContextWrapper componentContextWrapper;
  /**
   * Read from the host context at the same time as the wrapper is built; when true, getContext
   * returns the wrapper even after the fragment is detached.
   */
  public boolean disableGetContextFix;


  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  public final Object componentLock = new Object();


  public boolean injected = false;

  /**
   * Runs the body only while the wrapper is null, so repeated calls from getContext and both
   * onAttach overloads are cheap.
   */
  public final void initializeComponentContext() {
    if (componentContextWrapper== null) {
      componentContextWrapper =(ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }

  }

  @Override
  public final Context getContext() {

    // When the fragment is detached and the flag is false, this returns null, as a plain Fragment
    // does, instead of the stale wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContextWrapper;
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


  @MainThread
  @CallSuper
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);

    ViewComponentManager.FragmentContextWrapper wrapper = componentContextWrapper;

    // The wrapper outlives a detach, so a second attach must come from the same activity the
    // wrapper was built on; a different activity means the fragment was kept past its host, and
    // the check throws.
    Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! " +
        "Hilt Fragments should not be retained.");
    initializeComponentContext();
    // Either onAttach overload may run, and the shared flag keeps injection to once.
    if (!injected) {
      injected = true;
      ((AddTrainFragmentInjector) generatedComponent()).inject((AddTrainFragment) this);
    }
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected= true;
      ((AddTrainFragmentInjector) generatedComponent()).inject((AddTrainFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inherited inflater onto a new wrapper around it, so views inflated by this
    // fragment resolve the fragment's component.
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
