/*
 * Observes a Completable and moves on from the introduction, through navigateToNextScreen, whether
 * it completes or fails. An error is only logged.
 */
package app.introduction

import logging.Logger
import io.reactivex.observers.DisposableCompletableObserver

class IntroductionSubscriber(val presenter: IntroductionPresenter) : DisposableCompletableObserver() {

    override fun onComplete() {
        IntroductionPresenter.navigateToNextScreen(presenter)
    }

    override fun onError(e: Throwable) {
        Logger.error("IntroductionPresenter - onError() called with: e = [$e]")

        IntroductionPresenter.navigateToNextScreen(presenter)
    }

}
