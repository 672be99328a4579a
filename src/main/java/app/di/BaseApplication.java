package app.di;

import android.app.Application;

import androidx.annotation.CallSuper;

import com.ixsatix.travel.AppCustomization;

import components.ComponentHolder;

public abstract class BaseApplication extends Application implements ComponentHolder {

    public final dagger.hilt.android.internal.managers.d_2 componentManager =
            new dagger.hilt.android.internal.managers.d_2(new dagger.hilt.android.internal.managers.e() {});

    public boolean injected = false;

    @Override
    @CallSuper
    public void onCreate() {
        // The flag is set before injecting, so a failed injection is not retried. Injection runs
        // before super.onCreate, so fields are set by then.
        if (!injected) {
            injected = true;
            ((AppInjector) generatedComponent()).inject((AppCustomization) this);
        }
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.t();
    }

}
