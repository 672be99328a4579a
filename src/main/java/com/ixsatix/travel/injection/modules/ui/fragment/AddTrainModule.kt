/*
 * Binds the train screen. AddTrainView resolves to AddTrainFragment, and AddTrainPresenter
 * resolves to AddTrainPresenterImpl.
 */
package com.ixsatix.travel.injection.modules.ui.fragment

import app.train.addmanual.AddTrainPresenter
import app.train.addmanual.AddTrainPresenterImpl
import app.train.addmanual.AddTrainView
import com.ixsatix.travel.mobileui.addManual.train.AddTrainFragment
import dagger.Binds
import dagger.Module

@Module
abstract class AddTrainModule {
    @Binds
    abstract fun bindFragment(fragment: AddTrainFragment): AddTrainView

    /**
     * This only aliases the type, so AddTrainPresenterImpl needs its own way to be constructed in
     * the graph.
     */
    @Binds
    abstract fun bindPresenter(presenter: AddTrainPresenterImpl): AddTrainPresenter
}
