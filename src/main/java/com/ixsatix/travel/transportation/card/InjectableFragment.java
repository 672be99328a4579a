/*
 * Gives a card dialog fragment a dependency-injection context and runs member injection when it is
 * attached. Either onAttach overload builds a context wrapper once and calls inject, which is
 * guarded to run once. getContext and onGetLayoutInflater then hand out that wrapper, so both code
 * and inflated views see the fragment's component. Attaching to a second, different activity is
 * rejected.
 */
package com.ixsatix.travel.transportation.card;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import transportoptions.DateTimeParser;
import app.ui.CardDialogFragment;

public abstract class InjectableFragment extends CardDialogFragment {
    /**
     * Created lazily on first attach or getContext and kept from then on; contextInitialized
     * records the get-context fix flag read at the same moment.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextInitialized;
    public boolean injected3 = false;

    private void initCardComponentContext() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInitialized = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        // Both onAttach overloads call this, so the flag keeps the injection to a single run.
        if (!injected3) {
            injected3 = true;
            ((DateTimeParser) generatedComponent()).injectTransportOptionsFragment((TransportOptionsFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, both the base context and the flag are unset, so null is returned. Once a
        // wrapper exists and the flag is true, the same wrapper is returned even after detach.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        initCardComponentContext();
        return contextWrapper;
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initCardComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with the wrapper makes views inflated through this inflater resolve their
        // context to the fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @MainThread
    @CallSuper
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper built for one activity may only be reused with that same activity.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                        + " not be retained.");
        initCardComponentContext();
        inject();
    }
}
