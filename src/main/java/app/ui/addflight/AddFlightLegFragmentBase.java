/*
 * Base for the add-flight-leg fragment, with the same injection wiring. A Hilt
 * FragmentContextWrapper around the host context backs getContext and the layout inflater, and the
 * fragment is injected once on attach through a lazily created FragmentComponentManager. The
 * default view model factory is wrapped as well. Because the wrapper is built only once, any later
 * attach must be to the same activity.
 */
package app.ui.addflight;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.Preconditions;

import com.ixsatix.travel.mobileui.addManual.flight.AddFlightLegFragment;
import com.ixsatix.travel.mobileui.components.BaseComponentListFragment;

import components.ComponentSupplier;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

abstract public class AddFlightLegFragmentBase<T extends ViewBinding> extends
		BaseComponentListFragment<T> implements ComponentSupplier {

	/**
	 * Context management
	 */

	public ViewComponentManager.FragmentContextWrapper contextWrapper;

	public boolean contextReady;

	/**
	 * Uses the base context at call time, so super.onAttach must run first. contextReady takes the
	 * Hilt flag check on that context and, when true, lets getContext return the wrapper even
	 * after detach.
	 */
	public final void ensureContextWrapper() {
		if (contextWrapper == null) {
			contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
			this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public final Context getContext() {
		// Null only when the base context is gone and contextReady is false, for example before
		// the first attach; otherwise this returns the wrapper, created on the first call.
		if (super.getContext() == null && !this.contextReady) {
			return null;
		} else {
			this.ensureContextWrapper();
			return this.contextWrapper;
		}
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	@CallSuper
	public final void onAttach(@NonNull Context context) {
		super.onAttach(context);
		this.ensureContextWrapper();
		// Both onAttach overloads reach this step, because the Context overload calls the Activity
		// overload for an activity host; the flag makes injection happen only once.
		if (!injected) {
			injected = true;
			((AddFlightLegFragmentInjector)generatedComponent()).injectFragment(
					(AddFlightLegFragment) this);
		}
	}

	@NonNull
	@Override
	public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// The cloned inflater gives inflated views the Hilt wrapper as their context.
		return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
	}

	/**
	 * Component management
	 */

	public volatile FragmentComponentManager componentManager;

	public final Object lock = new Object();

	public boolean injected = false;

	@Override
	public final Object generatedComponent() {
		// Double-checked creation: the volatile field and the recheck under the lock keep one
		// manager per fragment.
		if (this.componentManager == null) {
			synchronized(this.lock) {
				if (this.componentManager == null) {
					this.componentManager = new FragmentComponentManager(this);
				}
			}
		}

		return this.componentManager.generatedComponent();
	}

	@Override
	@MainThread
	@CallSuper
	public final void onAttach(@NonNull Activity activity) {
		super.onAttach(activity);
		ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
		// Fails when an earlier wrapper is tied to a different activity, since the wrapper is
		// never rebuilt.
		Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		ensureContextWrapper();
		if (!injected) {
			injected = true;
			((AddFlightLegFragmentInjector)generatedComponent()).injectFragment(
					(AddFlightLegFragment) this);
		}
	}
}
