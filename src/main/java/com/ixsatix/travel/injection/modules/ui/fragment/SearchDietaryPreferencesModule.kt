/*
 * Binds the dietary-preferences screen's two interfaces to concrete types, so Dagger hands out
 * existing instances without creating wrappers.
 */
package com.ixsatix.travel.injection.modules.ui.fragment

import app.dietary.SearchDietaryPreferencesFragment
import app.dietary2.DietaryPreferencesPresenter
import app.dietary2.DietaryPreferencesPresenterImpl
import app.dietary2.DietaryPreferencesView
import dagger.Binds
import dagger.Module

/**
 * DietaryPreferencesView requests resolve to the SearchDietaryPreferencesFragment that
 * SearchDietaryPreferencesFragmentModule casts.
 */
@Module
internal abstract class SearchDietaryPreferencesModule {
    @Binds
    abstract fun bindView(fragment: SearchDietaryPreferencesFragment): DietaryPreferencesView

    /**
     * Dagger must be able to build DietaryPreferencesPresenterImpl from its own binding.
     */
    @Binds
    abstract fun bindPresenter(presenter: DietaryPreferencesPresenterImpl): DietaryPreferencesPresenter
}
