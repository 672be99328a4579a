/*
 * Wires the rental-car screen. The fragment answers RentalCarView, and AddRentalCarPresenter
 * answers RentalCarPresenter.
 */
package com.ixsatix.travel.injection.modules.ui.fragment

import com.ixsatix.travel.mobileui.addManual.rentalCar.AddRentalCarFragment
import dagger.Binds
import dagger.Module
import rentalcar.addmanual.presenter.AddRentalCarPresenter
import rentalcar.addmanual.presenter.RentalCarPresenter
import rentalcar.addmanual.presenter.RentalCarView

@Module
abstract class AddRentalCarModule {
    /**
     * AddRentalCarFragment must already be bound, for example by AddRentalCarFragmentModule. The
     * same instance is returned as RentalCarView.
     */
    @Binds
    abstract fun bindFragment(fragment: AddRentalCarFragment): RentalCarView

    @Binds
    abstract fun bindPresenter(presenter: AddRentalCarPresenter): RentalCarPresenter
}
