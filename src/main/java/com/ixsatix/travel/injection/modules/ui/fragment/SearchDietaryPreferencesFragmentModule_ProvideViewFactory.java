/*
 * Supplies a SearchDietaryPreferencesFragment to the dependency graph. Each get() takes the host
 * Fragment from the wrapped provider and passes it to
 * SearchDietaryPreferencesFragmentModule.INSTANCE.provideView. The returned view goes through
 * requireNonNullProvision before it is handed back.
 */
package com.ixsatix.travel.injection.modules.ui.fragment;

import androidx.fragment.app.Fragment;

import app.dietary.SearchDietaryPreferencesFragment;

import app.util.MiscUtilsKt;

import javax.inject.Provider;

public final class SearchDietaryPreferencesFragmentModule_ProvideViewFactory implements Provider {
    private final Provider<Fragment> fragmentProvider;

    public SearchDietaryPreferencesFragmentModule_ProvideViewFactory(Provider<Fragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    public static SearchDietaryPreferencesFragmentModule_ProvideViewFactory create(Provider<Fragment> fragmentProvider) {
        return new SearchDietaryPreferencesFragmentModule_ProvideViewFactory(fragmentProvider);
    }

    /**
     * Static entry point, so callers holding a Fragment can run the provision without creating a
     * factory through create.
     */
    public static SearchDietaryPreferencesFragment provideView(Fragment fragment) {
        SearchDietaryPreferencesFragment view = SearchDietaryPreferencesFragmentModule.INSTANCE.provideView(fragment);
        MiscUtilsKt.requireNonNullProvision(view);
        return view;
    }

    @Override // javax.inject.Provider
    public SearchDietaryPreferencesFragment get() {
        // Nothing is cached, so each call asks the provider for a fragment again.
        return provideView(fragmentProvider.get());
    }
}
