/*
 * Wires SolmeMexActivity for Dagger: MapPresenterProvider requests get the activity, and
 * MapPresenterContract requests get IndoorMapPresenter.
 */
package com.ixsatix.travel.injection.modules.ui.activity

import com.ixsatix.travel.mobileui.map.SolmeMexActivity
import dagger.Binds
import dagger.Module
import map.IndoorMapPresenter
import map.MapPresenterContract
import map.MapPresenterProvider

@Module
abstract class SolmeMexModule {

    @Binds
    abstract fun bindActivity(activity: SolmeMexActivity): MapPresenterProvider

    /**
     * Requires IndoorMapPresenter to implement MapPresenterContract.
     */
    @Binds
    abstract fun bindPresenter(presenter: IndoorMapPresenter): MapPresenterContract

}
