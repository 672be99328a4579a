/*
 * Narrows the component's Activity to PelnoLorActivity, with a cast throwing ClassCastException
 * for other activity types.
 */
package com.ixsatix.travel.injection.modules.ui.activity

import android.app.Activity
import com.ixsatix.travel.mobileui.details.flight.alternateflights.PelnoLorActivity
import dagger.Module
import dagger.Provides

@Module
object PelnoLorActivityModule {

    @Provides
    fun provideView(activity: Activity): PelnoLorActivity {
        return activity as PelnoLorActivity
    }
}
