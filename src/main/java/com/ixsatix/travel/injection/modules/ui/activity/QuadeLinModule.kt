/*
 * Wires the QuadeLin screen for Dagger, pairing QuadeLinActivity with QuadeLinView and
 * QuadeLinPresenter with QuadeLinContract. The concrete activity comes from
 * QuadeLinActivityModule's cast.
 */
package com.ixsatix.travel.injection.modules.ui.activity

import com.ixsatix.travel.mobileui.quadeLin.QuadeLinActivity
import dagger.Binds
import dagger.Module
import app.promotion.location.QuadeLinContract
import app.promotion.location.QuadeLinPresenter
import app.promotion.location.QuadeLinView

@Module
abstract class QuadeLinModule {

    /**
     * QuadeLinActivity must implement QuadeLinView, and
     * QuadeLinPresenter must implement QuadeLinContract, or compilation fails.
     */
    @Binds
    abstract fun bindActivity(activity: QuadeLinActivity): QuadeLinView

    /**
     * Requests for QuadeLinContract receive the QuadeLinPresenter instance that Dagger builds.
     */
    @Binds
    abstract fun bindPresenter(presenter: QuadeLinPresenter): QuadeLinContract

}
