package com.ixsatix.travel.injection.modules.ui.card

import dagger.Binds
import dagger.Module
import melroren.MelroRenContract
import melroren.MelroRenPresenter
import melroren.MelroRenView
import app.feature.showcase.MelroRenDialogFragment

/**
 * MelroRenContract maps to MelroRenPresenter, and MelroRenView maps to the
 * fragment; each concrete type must be bound elsewhere.
 */
@Module
internal abstract class MelroRenDialogModule {

    @Binds
    abstract fun bindPresenter(presenter: MelroRenPresenter): MelroRenContract

    @Binds
    abstract fun bindFragment(fragment: MelroRenDialogFragment): MelroRenView
}
