/*
 * Logs analytics events to the activity's analyticsRepo as the user moves through the introduction
 * pager. A 1-based current page is kept across callbacks. Each selection logs a card-shown event,
 * a swipe event when the page changed, and a button-shown event for cards with a text Button.
 */
package introduction.pager

import androidx.viewpager2.widget.ViewPager2
import app.introduction3.IntroductionCardViewModel.IntroductionButton
import app.timeline4.TimelineEvent.CardEvent.CardShown
import app.timeline4.TimelineEvent.CardEvent.CardSwiped
import app.timeline4.TimelineEvent.CardEvent.CloseButtonShown
import app.timeline4.TimelineEvent.CardEvent.GetStartedButtonShown
import com.ixsatix.travel.mobileui.introduction.IntroductionActivity

class PageChangeListener(private val activity: IntroductionActivity, val useLegacyEvents: Boolean) : ViewPager2.OnPageChangeCallback() {

    /**
     * 1-based page number. It starts at 1, so the first selection of position 0 logs only
     * CardShown(1).
     */
    private var currentPage = 1

    override fun onPageSelected(position: Int) {
        val page = position + 1
        // Moving from page 2 to position 2 (page 3) logs CardSwiped(2) and then CardShown(3).
        if (page == currentPage) {
            activity.analyticsRepo.onResultReceived(CardShown(page))
        } else {
            activity.analyticsRepo.onResultReceived(CardSwiped(currentPage))
            activity.analyticsRepo.onResultReceived(CardShown(page))
        }
        // Only cards whose button is a text Button log a button-shown event.
        if (activity.cards[position].button is IntroductionButton.Button) {
            // Picks the legacy close-button event or the get-started event for the same card.
            if (useLegacyEvents) {
                activity.analyticsRepo.onResultReceived(CloseButtonShown(page))
            } else {
                activity.analyticsRepo.onResultReceived(GetStartedButtonShown(page))
            }
        }
        // The update comes last so that CardSwiped above reports the page being left.
        currentPage = page
    }

}
