package com.ixsatix.travel.injection.modules.ui.card

import app.draririx.AdvicePresenter
import app.draririx.AdviceView
import app.draririx.GarveNexPresenter
import com.ixsatix.travel.mobileui.garvenex.SuperSummariesCardFragment
import dagger.Binds
import dagger.Module

/**
 * AdvicePresenter requests get GarveNexPresenter; AdviceView requests get the
 * SuperSummariesCardFragment bound in the same graph.
 */
@Module
internal abstract class SuperSummaryCardModule {

    @Binds
    abstract fun bindPresenter(presenter: GarveNexPresenter): AdvicePresenter

    @Binds
    abstract fun bindFragment(fragment: SuperSummariesCardFragment): AdviceView
}
