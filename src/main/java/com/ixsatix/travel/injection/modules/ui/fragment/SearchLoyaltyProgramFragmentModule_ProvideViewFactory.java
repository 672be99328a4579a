/*
 * Supplies a SearchLoyaltyProgramFragment to the dependency graph. get() obtains the host Fragment
 * from the wrapped provider and passes it to
 * SearchLoyaltyProgramFragmentModule.INSTANCE.provideView. The result goes through
 * requireNonNullProvision, then is returned.
 */
package com.ixsatix.travel.injection.modules.ui.fragment;

import androidx.fragment.app.Fragment;

import app.loyalty4.SearchLoyaltyProgramFragment;

import app.util.MiscUtilsKt;

import javax.inject.Provider;

public final class SearchLoyaltyProgramFragmentModule_ProvideViewFactory implements Provider {
    /**
     * Despite its name, this field supplies the host Fragment that provideView receives, not the
     * view itself.
     */
    private final Provider<Fragment> viewProvider;

    public SearchLoyaltyProgramFragmentModule_ProvideViewFactory(Provider<Fragment> viewProvider) {
        this.viewProvider = viewProvider;
    }

    public static SearchLoyaltyProgramFragmentModule_ProvideViewFactory create(Provider<Fragment> viewProvider) {
        return new SearchLoyaltyProgramFragmentModule_ProvideViewFactory(viewProvider);
    }

    /**
     * Static so a caller with a Fragment can run the provision without a factory.
     */
    public static SearchLoyaltyProgramFragment provideView(Fragment fragment) {
        SearchLoyaltyProgramFragment view = SearchLoyaltyProgramFragmentModule.INSTANCE.provideView(fragment);
        MiscUtilsKt.requireNonNullProvision(view);
        return view;
    }

    @Override // javax.inject.Provider
    public SearchLoyaltyProgramFragment get() {
        return provideView(viewProvider.get());
    }
}
