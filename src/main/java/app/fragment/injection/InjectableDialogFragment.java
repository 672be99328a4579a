/*
 * Wires Hilt injection into a MessageDialogFragment. On attach, through either onAttach overload,
 * it wraps the host context in a Hilt fragment context wrapper, lazily builds the fragment
 * component and injects the fragment. The shared injected flag limits injection to once per
 * instance. getContext and the layout inflater return wrapped contexts, and the view-model factory
 * goes through Hilt, so views and view models can reach the fragment's component.
 */
package app.fragment.injection;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import components.ComponentSupplier;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

@SuppressWarnings({ "Injectable", "OverrideMustInvoke" })
public abstract class InjectableDialogFragment extends DialogFragment implements ComponentSupplier {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;
  public boolean hasBaseContext;
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  // The wrapper is built only on the first call, so it stays bound to the first base context seen.
  // hasBaseContext records whether the getContext fix flag is disabled for that context.
  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
        contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
        hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // When detached, this returns null unless hasBaseContext was set at the earlier attach. In
    // that case the wrapper built then is returned.
    if (super.getContext() == null && !hasBaseContext) {
      return null;
    }

    ensureContextWrapper();

    return contextWrapper;
  }

  @NonNull
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Routes the default view-model factory through Hilt so view models scoped to this fragment
    // can be injected.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);

    ensureContextWrapper();
    // The flag is set before injecting, so a later onAttach on the same instance does not inject
    // again.
    if (!injected) {
      injected = true;
      FragmentInjector injector = (FragmentInjector) generatedComponent();
      // Fails fast when this fragment is not the injected subclass
      MessageDialogFragment fragment = (MessageDialogFragment) this;
      injector.inject(fragment);
    }
  }

  @NonNull
  @Override
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a Hilt context wrapper so views inflated for this fragment can
    // reach its component.
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }


  @Override
  public final Object generatedComponent() {
    // componentManager is volatile, so a thread that skips the lock still sees a fully built
    // manager. The second check under the lock stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }


  @MainThread
  @CallSuper
  @Override
  @SuppressWarnings("deprecation")
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // Rejects an attach to a different activity than the one the existing wrapper was built for.
    // On a first attach the wrapper is still null, so the check passes.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");

    // Both onAttach overloads share the injected flag, so whichever runs first performs the
    // injection.
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      FragmentInjector injector = (FragmentInjector) generatedComponent();
      // Fails fast when this fragment is not the injected subclass
      MessageDialogFragment fragment = (MessageDialogFragment) this;
      injector.inject(fragment);
    }
  }
}
