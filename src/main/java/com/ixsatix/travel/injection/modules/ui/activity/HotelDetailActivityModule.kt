/*
 * Casts the component's Activity to HotelDetailActivity; a ClassCastException follows if another
 * activity is supplied.
 */
package com.ixsatix.travel.injection.modules.ui.activity

import android.app.Activity
import com.ixsatix.travel.mobileui.details.hotel.HotelDetailActivity
import dagger.Module
import dagger.Provides

@Module
object HotelDetailActivityModule {

    @Provides
    fun provideView(activity: Activity): HotelDetailActivity {
        return activity as HotelDetailActivity
    }
}
