/*
 * Wires the introduction screen: IntroductionView resolves to IntroductionActivity, and
 * IntroductionContract resolves to IntroductionPresenter.
 */
package com.ixsatix.travel.injection.modules.ui.activity

import com.ixsatix.travel.mobileui.introduction.IntroductionActivity
import dagger.Binds
import dagger.Module
import app.introduction.IntroductionContract
import app.introduction.IntroductionPresenter
import app.introduction.IntroductionView

@Module
abstract class IntroductionModule {

    @Binds
    abstract fun bindActivity(activity: IntroductionActivity): IntroductionView

    /**
     * IntroductionPresenter must implement IntroductionContract, or Dagger compilation fails.
     */
    @Binds
    abstract fun bindPresenter(presenter: IntroductionPresenter): IntroductionContract

}
