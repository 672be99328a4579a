/*
 * Exposes the Activity as CountrySearchActivity; a ClassCastException results if another activity
 * is supplied.
 */
package com.ixsatix.travel.injection.modules.ui.activity

import android.app.Activity
import com.ixsatix.travel.mobileui.country.CountrySearchActivity
import dagger.Module
import dagger.Provides

@Module
object CountrySearchActivityModule {

    @Provides
    fun provideView(activity: Activity): CountrySearchActivity =
        activity as CountrySearchActivity
}
