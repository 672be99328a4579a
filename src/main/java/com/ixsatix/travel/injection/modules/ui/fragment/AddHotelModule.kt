/*
 * Binds the hotel screen's interfaces to implementations. AddHotelView resolves to the fragment,
 * and AddHotelPresenter resolves to AddHotelPresenterImpl.
 */
package com.ixsatix.travel.injection.modules.ui.fragment

import app.hotel.addmanual.AddHotelPresenter
import app.hotel.addmanual.AddHotelPresenterImpl
import app.hotel.addmanual.AddHotelView
import com.ixsatix.travel.mobileui.addManual.hotel.AddHotelFragment
import dagger.Binds
import dagger.Module

@Module
abstract class AddHotelModule {
    @Binds
    abstract fun bindFragment(fragment: AddHotelFragment): AddHotelView

    /**
     * Dagger must also know how to construct AddHotelPresenterImpl, because this only aliases the
     * type.
     */
    @Binds
    abstract fun bindPresenter(presenter: AddHotelPresenterImpl): AddHotelPresenter
}
