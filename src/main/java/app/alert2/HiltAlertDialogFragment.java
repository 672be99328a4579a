package app.alert2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.ixsatix.travel.mobileui.alert.AlertDialogFragment;
import com.ixsatix.travel.mobileui.components.BaseComponentListDialogFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.f;

/**
 * Hilt injection boilerplate for {@link AlertDialogFragment}.
 */
public abstract class HiltAlertDialogFragment<T extends ViewBinding> extends BaseComponentListDialogFragment<T> implements ss.b {

    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextFixDisabled;
    /**
     * Created lazily under componentLock. It is volatile so other threads see the finished
     * instance.
     */
    public volatile f componentManager;
    public final Object componentLock = new Object();

    public HiltAlertDialogFragment(boolean dynamicResize) {
        super(dynamicResize);
    }

    /**
     * Builds the wrapper only once. Later attaches reuse it rather than rebuilding it.
     */
    public final void initContext() {
        if (contextWrapper == null) {
            Context base = super.getContext();
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(base, this);
            contextFixDisabled = ns.a_2.a(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // While detached this returns null unless contextFixDisabled is set. In that case the
        // wrapper is returned instead.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ps.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // Both onAttach overloads can run for one attach, so this flag keeps the listener call to
        // once per instance.
        if (!injected) {
            injected = true;
            // The component must implement AlertDialogListener and this instance must be an
            // AlertDialogFragment, or the casts throw.
            AlertDialogListener listener = (AlertDialogListener) t();
            listener.onAlertDialogAttached((AlertDialogFragment) this);
        }
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // The wrapper is never rebuilt, so a second attach to a different activity is rejected
        // here.
        cv.f.e(contextWrapper == null || f.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initContext();
        if (!injected) {
            injected = true;
            AlertDialogListener listener = (AlertDialogListener) t();
            listener.onAlertDialogAttached((AlertDialogFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a context wrapper tied to it.
        return inflater.cloneInContext(
                new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    public boolean injected = false;

    @Override
    public final Object t() {
        // Double-checked locking, so only one manager is ever created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new f(this);
                }
            }
        }
        return componentManager.t();
    }

}
