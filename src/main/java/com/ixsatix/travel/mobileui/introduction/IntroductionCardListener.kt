/*
 * Reacts to the card controls by moving the pager one page forward, or by logging a completion
 * event and then either closing or running the presenter's use case.
 */
package com.ixsatix.travel.mobileui.introduction

import app.introduction.IntroductionPresenter
import app.introduction.IntroductionSubscriber
import app.timeline4.TimelineEvent

class IntroductionCardListener(
    private val activity: IntroductionActivity,
    val fromIntent: Boolean
) : IntroductionCardAdapter.CardActionListener {

    override fun onNextPage() = with(activity.binding) {
        // Scrolls smoothly to the next index.
        cardsViewPager.setCurrentItem(cardsViewPager.currentItem + 1, true)
    }

    override fun onDoneClicked() {
        if (fromIntent) {
            // The event carries the 1-based page number; for example, currentItem 3 reports 4.
            activity.analyticsRepo.onResultReceived(TimelineEvent.CardEvent.CloseButtonTapped(activity.binding.cardsViewPager.currentItem + 1))
        } else {
            activity.analyticsRepo.onResultReceived(TimelineEvent.CardEvent.GetStartedButtonTapped(activity.binding.cardsViewPager.currentItem + 1))
        }
        val presenter = activity.introductionPresenter as IntroductionPresenter
        // This reads the presenter's flag rather than fromIntent; IntroductionActivity.onCreate
        // sets both from the same value.
        if (presenter.isOpenedByUser) {
            (presenter.view as IntroductionActivity).finish()
        } else {
            presenter.useCase.execute(IntroductionSubscriber(presenter), null)
        }
    }

}
