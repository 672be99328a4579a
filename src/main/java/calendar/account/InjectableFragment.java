/*
 * Hilt-style base fragment that wraps its context and injects itself once on first attach. Both
 * onAttach overloads set up the shared context wrapper, then lazily build the fragment component
 * through generatedComponent and cast it to ComponentFragmentInjector to inject this fragment as a
 * ManageCalendarsFragment. getContext and onGetLayoutInflater hand out the wrapped context, so
 * views and lookups see the Hilt-aware context. The injected flag, the wrapper and the
 * double-checked component manager are state shared across these callbacks.
 */
package calendar.account;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.ixsatix.travel.mobileui.components.BaseComponentListFragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import components.ComponentSupplier;

public abstract class InjectableFragment<T extends ViewBinding> extends BaseComponentListFragment<T> implements ComponentSupplier {

	public ViewComponentManager.FragmentContextWrapper contextWrapper;
	public boolean hiltContextAvailable;

	public volatile FragmentComponentManager componentManager;
	public final Object componentLock = new Object();

	public boolean injected = false;

	/**
	 * Creates the wrapper only the first time it is called; later calls reuse it even if the host
	 * context has since changed.
	 */
	public final void initContextWrapper() {
		if (contextWrapper == null) {
			// Wraps the framework's context, so this needs to run after super.onAttach, when that
			// context exists.
			contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
			hiltContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	@CallSuper
	public final void onAttach(Context context) {
		super.onAttach(context);
		initContextWrapper();
		// Both onAttach overloads may fire for one attachment, and this flag keeps injection to a
		// single run.
		if (!injected) {
			injected = true;
			((ComponentFragmentInjector) generatedComponent()).injectFragment((ManageCalendarsFragment) this);
		}
	}

	@Override
	@CallSuper
	@MainThread
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
		// Rejects reattachment when an existing wrapper belongs to a different activity than the
		// one now attaching.
		Preconditions.checkState(
				wrapper == null ||
						FragmentComponentManager.findActivity(wrapper) == activity,
				"onAttach called multiple times with different Context! "
						+ "Hilt Fragments should not be retained.");
		initContextWrapper();

		if (!injected) {
			injected = true;
			((ComponentFragmentInjector) generatedComponent()).injectFragment((ManageCalendarsFragment) this);
		}
	}

	@Override
	public final Context getContext() {
		// Null comes back only when the framework has no context and the flag is false; every
		// other path returns the wrapper.
		if (super.getContext() == null && !hiltContextAvailable) {
			return null;
		}
		initContextWrapper();
		return contextWrapper;
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
		LayoutInflater inflater = super.onGetLayoutInflater(bundle);
		// Clones the inflater with a wrapped context so inflated views resolve dependencies
		// through this fragment.
		return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
	}

	@Override
	public final Object generatedComponent() {
		// The volatile field and the lock together ensure that at most one
		// FragmentComponentManager is built, even when threads race.
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new FragmentComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Wraps the framework's default factory so that view models can receive injected
		// dependencies.
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}
}
