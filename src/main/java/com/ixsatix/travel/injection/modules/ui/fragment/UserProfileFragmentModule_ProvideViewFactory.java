/*
 * Supplies a UserProfileFragment to the dependency graph. get() takes the host Fragment from the
 * wrapped provider and delegates to UserProfileFragmentModule.INSTANCE.provideView. The result
 * passes through requireNonNullProvision before it is returned.
 */
package com.ixsatix.travel.injection.modules.ui.fragment;

import androidx.fragment.app.Fragment;

import app.util.MiscUtilsKt;

import com.ixsatix.travel.mobileui.userProfile.UserProfileFragment;

import javax.inject.Provider;

public final class UserProfileFragmentModule_ProvideViewFactory implements Provider {
    private final Provider<Fragment> fragmentProvider;

    public UserProfileFragmentModule_ProvideViewFactory(Provider<Fragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    public static UserProfileFragmentModule_ProvideViewFactory create(Provider<Fragment> fragmentProvider) {
        return new UserProfileFragmentModule_ProvideViewFactory(fragmentProvider);
    }

    /**
     * Static so the provision can be run on a Fragment directly, without building a factory
     * through create.
     */
    public static UserProfileFragment provideView(Fragment fragment) {
        UserProfileFragment view = UserProfileFragmentModule.INSTANCE.provideView(fragment);
        MiscUtilsKt.requireNonNullProvision(view);
        return view;
    }

    @Override // javax.inject.Provider
    public UserProfileFragment get() {
        // The provider is read on each call, and no view is cached between calls.
        return provideView(fragmentProvider.get());
    }
}
