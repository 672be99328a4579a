/*
 * Narrows the component's Activity to LorvaLorActivity, with a cast throwing ClassCastException
 * for other activity types.
 */
package com.ixsatix.travel.injection.modules.ui.activity

import android.app.Activity
import com.ixsatix.travel.mobileui.contact.multi.LorvaLorActivity
import dagger.Module
import dagger.Provides

@Module
internal object LorvaLorActivityModule {

    @Provides
    fun provideView(activity: Activity): LorvaLorActivity {
        return activity as LorvaLorActivity
    }
}
