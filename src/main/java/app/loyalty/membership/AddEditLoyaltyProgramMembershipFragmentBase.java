/*
 * Gives the add/edit loyalty membership list fragment its own Hilt fragment component and injects
 * AddEditLoyaltyProgramMembershipFragment into it on the first attach. generatedComponent creates
 * the component manager lazily, and the two onAttach overloads share the injected flag, so the
 * injection happens exactly once. The wrapped context from ensureContext is returned by getContext
 * and used for inflating views, which lets the fragment's views reach the same component.
 */
package app.loyalty.membership;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.ixsatix.travel.mobileui.components.BaseComponentListFragment;
import com.ixsatix.travel.mobileui.syneTor.AddEditLoyaltyProgramMembershipFragment;

import dagger.hilt.internal.Preconditions;
import components.ComponentSupplier;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class AddEditLoyaltyProgramMembershipFragmentBase<T extends ViewBinding> extends BaseComponentListFragment<T>
        implements ComponentSupplier {

    /**
     * Created once from the framework context and reused on later attaches; onAttach(Activity)
     * checks that it still wraps the activity being attached.
     */
    public ViewComponentManager.FragmentContextWrapper fragmentContext;
    /**
     * Holds the get-context-fix flag; when true, getContext keeps returning the wrapper after the
     * framework context has gone null.
     */
    public boolean hasContext;

    /**
     * volatile, so a manager published by the double-checked block in generatedComponent is seen
     * fully built.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object lock = new Object();
    /**
     * Shared by both onAttach overloads so injection runs only once, however many attach callbacks
     * arrive.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Before attach, when the framework context is still null and the flag is false,
        // getContext returns null instead of building a wrapper.
        if (super.getContext() == null && !hasContext) {
            return null;
        }
        ensureContext();
        return fragmentContext;
    }

    public final void ensureContext() {
        if (fragmentContext == null) {
            fragmentContext =
                    (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read after the wrapper exists, so the flag only affects getContext calls made after
            // the first attach.
            hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        if (!injected) {
            injected = true;
            ((AddEditLoyaltyProgramMembershipFragmentInjector) generatedComponent()).inject(
                    (AddEditLoyaltyProgramMembershipFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with the wrapped context so inflated views resolve to this
        // fragment's component.
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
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
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContext = this.fragmentContext;
        // Fails when the fragment is reattached to a different activity while it still holds the
        // old wrapper.
        Preconditions.checkState(
                fragmentContext == null || FragmentComponentManager.findActivity(fragmentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained."
        );
        ensureContext();
        if (!injected) {
            injected = true;
            ((AddEditLoyaltyProgramMembershipFragmentInjector) generatedComponent()).inject(
                    (AddEditLoyaltyProgramMembershipFragment) this);
        }
    }
}
