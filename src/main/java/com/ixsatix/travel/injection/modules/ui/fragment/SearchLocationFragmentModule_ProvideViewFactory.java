/*
 * Supplies a SearchLocationFragment to the dependency graph. get() reads the host Fragment from
 * the wrapped provider and delegates to SearchLocationFragmentModule.INSTANCE.provideView. The
 * result passes through requireNonNullProvision before it is returned.
 */
package com.ixsatix.travel.injection.modules.ui.fragment;

import androidx.fragment.app.Fragment;

import app.util.MiscUtilsKt;

import com.ixsatix.travel.mobileui.searchLocation.SearchLocationFragment;

import javax.inject.Provider;

public final class SearchLocationFragmentModule_ProvideViewFactory implements Provider {
    private final Provider<Fragment> fragmentProvider;

    public SearchLocationFragmentModule_ProvideViewFactory(Provider<Fragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    public static SearchLocationFragmentModule_ProvideViewFactory create(Provider<Fragment> fragmentProvider) {
        return new SearchLocationFragmentModule_ProvideViewFactory(fragmentProvider);
    }

    /**
     * Static so the provision can run directly on a known Fragment, with no factory instance
     * needed.
     */
    public static SearchLocationFragment provideView(Fragment fragment) {
        SearchLocationFragment view = SearchLocationFragmentModule.INSTANCE.provideView(fragment);
        MiscUtilsKt.requireNonNullProvision(view);
        return view;
    }

    @Override // javax.inject.Provider
    public SearchLocationFragment get() {
        // The provider is queried on each call, so a fresh fragment lookup happens every time.
        return provideView(fragmentProvider.get());
    }
}
