/*
 * Casts the component's Activity to FlightDetailActivity; a ClassCastException follows if another
 * activity is supplied.
 */
package com.ixsatix.travel.injection.modules.ui.activity

import android.app.Activity
import com.ixsatix.travel.mobileui.details.flight.FlightDetailActivity
import dagger.Module
import dagger.Provides

@Module
object FlightDetailActivityModule {

    @Provides
    fun provideView(activity: Activity): FlightDetailActivity {
        return activity as FlightDetailActivity
    }
}
