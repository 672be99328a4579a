/*
 * Narrows the component's Activity to CarRentalDetailActivity, with a cast that throws
 * ClassCastException for any other activity type.
 */
package com.ixsatix.travel.injection.modules.ui.activity

import android.app.Activity
import com.ixsatix.travel.mobileui.details.carrental.CarRentalDetailActivity
import dagger.Module
import dagger.Provides

@Module
object CarRentalDetailActivityModule {

    @Provides
    fun provideView(activity: Activity): CarRentalDetailActivity {
        return activity as CarRentalDetailActivity
    }
}
