/*
 * Supplies a SearchCurrencyFragment to the dependency graph. get() pulls the current host Fragment
 * from the wrapped provider, hands it to SearchCurrencyFragmentModule.INSTANCE.provideView, passes
 * the result through requireNonNullProvision and returns it.
 */
package com.ixsatix.travel.injection.modules.ui.fragment;

import androidx.fragment.app.Fragment;

import app.util.MiscUtilsKt;

import currencypicker.SearchCurrencyFragment;

import javax.inject.Provider;

public final class SearchCurrencyFragmentModule_ProvideViewFactory implements Provider {
    private final Provider<Fragment> fragmentProvider;

    public SearchCurrencyFragmentModule_ProvideViewFactory(Provider<Fragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    public static SearchCurrencyFragmentModule_ProvideViewFactory create(Provider<Fragment> fragmentProvider) {
        return new SearchCurrencyFragmentModule_ProvideViewFactory(fragmentProvider);
    }

    /**
     * Static so the graph can run the provision with a Fragment already in hand, without building
     * a factory instance.
     */
    public static SearchCurrencyFragment provideView(Fragment fragment) {
        SearchCurrencyFragment view = SearchCurrencyFragmentModule.INSTANCE.provideView(fragment);
        MiscUtilsKt.requireNonNullProvision(view);
        return view;
    }

    @Override // javax.inject.Provider
    public SearchCurrencyFragment get() {
        // The fragment is fetched again on every call, and no result is cached here.
        return provideView(fragmentProvider.get());
    }
}
