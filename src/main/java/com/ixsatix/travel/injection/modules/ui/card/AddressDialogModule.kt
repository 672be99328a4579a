/*
 * Binds AddressPresenterContract to AddressPresenter and AddressPresenterProvider to
 * AddressDialogFragment. As a result, the fragment itself is handed out wherever the provider
 * interface is requested.
 */
package com.ixsatix.travel.injection.modules.ui.card

import address.AddressPresenter
import address.AddressPresenterContract
import address.AddressPresenterProvider
import address.ui.AddressDialogFragment
import dagger.Binds
import dagger.Module

@Module
internal abstract class AddressDialogModule {

    @Binds
    abstract fun bindPresenter(presenter: AddressPresenter): AddressPresenterContract

    @Binds
    abstract fun bindFragment(fragment: AddressDialogFragment): AddressPresenterProvider
}
