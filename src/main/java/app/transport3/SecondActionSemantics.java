/*
 * Base of the route detail fragment that sets up dependency injection. On attach it wraps the host
 * context in a component context and injects the fragment once through
 * RouteDetailsFragmentInjector. It then routes getContext, the layout inflater and the default
 * view model factory through that component, and builds the component manager lazily on first use.
 * It also gives the screen a host context and passes messages to an ErrorHandler activity.
 */
package app.transport3;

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
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/** Hilt glue of RouteDetailsFragment (same shape as the other Hilt fragment bases). */
public abstract class SecondActionSemantics extends Fragment implements GeneratedComponentManager<Object> {

  /**
   * Made on the first attach and kept afterwards; getContext returns it in place of the plain host
   * context.
   */
  private ContextWrapper componentContext;
  private boolean disableGetContextFix;
  private volatile FragmentComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Both onAttach overloads call inject, and super.onAttach(Context) also calls onAttach(Activity)
   * when there is a host activity, so this flag keeps injection to one run.
   */
  private boolean injected = false;

  /** The progress dialog while the route is added; null when none is showing. */
  public app.ui.LoadingDialog loadingDialog;

  /** Context the screen builds its views and dialogs with. */
  public Context getHostContext() {
    // requireContext goes through the overridden getContext, so this returns the component context
    // and throws when the fragment is detached.
    return requireContext();
  }

  /** Source label sent with the screen's analytics events. */
  public String getAnalyticsSource() {
    return "";
  }

  /** Shows a message through the host activity's error handler, as ErrorFragment.showError does. */
  public void showMessage(String message, boolean show) {
    if (getActivity() instanceof app.ui.ErrorHandler) {
      ((app.ui.ErrorHandler) getActivity()).showError(message, show);
    } else {
      android.util.Log.e("Roadmap", "showMessage: no error handler for the message");
    }
  }

  @Override
  public Context getContext() {
    // When detached with the fix enabled, this gives null rather than the wrapper left from the
    // last attach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The wrapper stays tied to its first activity, so reattaching to a different one fails here
    // with IllegalStateException.
    Preconditions.checkState(componentContext == null
        || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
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
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking on the volatile field builds the manager at most once, even across
    // threads.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((RouteDetailsFragmentInjector) generatedComponent()).injectRouteDetailsFragment((RouteDetailsFragment) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models that need injected dependencies are created through
    // the component.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
