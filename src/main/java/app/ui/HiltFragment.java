/*
 * Fragment base that adds Hilt context wrapping and one-time injection on top of
 * BaseErrorFragment, keeping its own wrapper and flags. Both attach callbacks build the wrapper
 * and then inject through the generated component cast to InjectionListener. getContext returns
 * that wrapper, and onGetLayoutInflater clones the inflater into a fresh one.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltFragment extends BaseErrorFragment {
    public ViewComponentManager.FragmentContextWrapper componentContextWrapper2;
    public boolean contextReady2;
    public boolean injected2 = false;

    private void initContextWrapper() {
        if (componentContextWrapper2 == null) {
            componentContextWrapper2 = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The fix flag decides whether getContext may still return the wrapper once the host
            // context is gone.
            contextReady2 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void inject() {
        if (!injected2) {
            // Set before injecting so that a second attach callback during the same attach skips
            // injection.
            injected2 = true;
            // The component must implement InjectionListener, or this cast throws.
            InjectionListener listener = (InjectionListener) generatedComponent();
            // fails fast if this is not the expected fragment type
            CardDialogFragment fragment = (CardDialogFragment) this;
            listener.inject5(fragment);
        }
    }

    @Override
    public Context getContext() {
        // No host context and no fix flag gives null; otherwise the wrapper is created lazily and
        // returned.
        if (super.getContext() == null && !contextReady2) {
            return null;
        }
        initContextWrapper();
        return componentContextWrapper2;
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        ViewComponentManager.FragmentContextWrapper context2 = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this);
        return inflater.cloneInContext(context2);
    }

    @CallSuper @MainThread @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = componentContextWrapper2;
        // A fragment reattached to a different activity than the one held in its wrapper fails
        // here.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }
}
