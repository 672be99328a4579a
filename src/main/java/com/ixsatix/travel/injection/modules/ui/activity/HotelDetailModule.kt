/*
 * Wires the hotel detail screen for Dagger: HotelDetailView resolves to HotelDetailActivity, and
 * HotelDetailPresenter resolves to HotelDetailPresenterImpl.
 */
package com.ixsatix.travel.injection.modules.ui.activity

import com.ixsatix.travel.mobileui.details.hotel.HotelDetailActivity
import dagger.Binds
import dagger.Module
import hotel.detail.HotelDetailPresenter
import hotel.detail.HotelDetailPresenterImpl
import hotel.detail.HotelDetailView

@Module
abstract class HotelDetailModule {

    /**
     * Compiles only if HotelDetailActivity implements HotelDetailView.
     */
    @Binds
    abstract fun bindActivity(activity: HotelDetailActivity): HotelDetailView

    @Binds
    abstract fun bindPresenter(presenter: HotelDetailPresenterImpl): HotelDetailPresenter
}
