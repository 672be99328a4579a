package com.ixsatix.travel.injection.modules.ui.activity

import android.app.Activity
import com.ixsatix.travel.mobileui.quadeLin.QuadeLinActivity
import dagger.Module
import dagger.Provides

@Module
object QuadeLinActivityModule {

    /**
     * Supplies the concrete type QuadeLinModule binds. Any other activity fails the cast.
     */
    @Provides
    fun provideView(activity: Activity): QuadeLinActivity = activity as QuadeLinActivity

}
