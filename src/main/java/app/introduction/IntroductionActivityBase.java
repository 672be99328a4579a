/*
 * Adds two things to the injection the class comment describes. The activity component manager is
 * created lazily behind a double-checked lock. The default ViewModel factory is wrapped by Hilt's
 * activity factory.
 */
package app.introduction;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.ixsatix.travel.mobileui.introduction.IntroductionActivity;

import base.PagerActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of IntroductionActivity: its members are injected once, on the first context callback,
 * through the activity component (IntroductionActivityInjector).
 */
public abstract class IntroductionActivityBase<T extends ViewBinding> extends PagerActivity<T> implements GeneratedComponentManager<Object> {
    /**
     * Volatile, so the unlocked null check sees a manager that another thread has fully built.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public IntroductionActivityBase() {
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((IntroductionActivityInjector) generatedComponent()).injectIntroductionActivity((IntroductionActivity) this);
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        // The outer check skips the lock once the manager exists. The inner check stops two
        // threads that both saw null from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt-injected ViewModels are built by Hilt, and the others fall back to the default
        // factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
