/*
 * Narrows the component's Activity to DiscoverCategoryOverflowActivity, with a cast that throws
 * ClassCastException for other activity types.
 */
package com.ixsatix.travel.injection.modules.ui.activity

import android.app.Activity
import com.ixsatix.travel.mobileui.discover.filterOverflowScreen.DiscoverCategoryOverflowActivity
import dagger.Module
import dagger.Provides

@Module
internal object DiscoverCategoryOverflowActivityModule {

    @Provides
    fun provideView(activity: Activity): DiscoverCategoryOverflowActivity =
        activity as DiscoverCategoryOverflowActivity
}
