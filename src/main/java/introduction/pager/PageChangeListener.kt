package introduction.pager

import androidx.viewpager2.widget.ViewPager2
import app.introduction3.IntroductionCardViewModel.IntroductionButton
import app.timeline4.TimelineEvent.Introduction.CardShown
import app.timeline4.TimelineEvent.Introduction.CardSwiped
import app.timeline4.TimelineEvent.Introduction.CloseButtonShown
import app.timeline4.TimelineEvent.Introduction.GetStartedButtonShown
import com.ixsatix.travel.mobileui.introduction.IntroductionActivity

class PageChangeListener(private val activity: IntroductionActivity, val useLegacyEvents: Boolean) : ViewPager2.OnPageChangeCallback() {

    /**
     * Pages are 1-based, so the first selection of position 0 logs only CardShown.
     */
    private var currentPage = 1

    override fun onPageSelected(position: Int) {
        val page = position + 1
        if (page == currentPage) {
            activity.analyticsTracker().track(CardShown(page))
        } else {
            activity.analyticsTracker().track(CardSwiped(currentPage))
            activity.analyticsTracker().track(CardShown(page))
        }
        // Only cards whose button is a TextButton log a button-shown event.
        if (activity.cards[position].button is IntroductionButton.TextButton) {
            if (useLegacyEvents) {
                activity.analyticsTracker().track(CloseButtonShown(page))
            } else {
                activity.analyticsTracker().track(GetStartedButtonShown(page))
            }
        }
        // Updated after tracking so CardSwiped reports the page being left.
        currentPage = page
    }

}
