package bravivan.ui

import app.events2.EventBus
import app.events2.TripEvent
import com.ixsatix.travel.mobileui.promotion.PromotionAdapter

class DeepLinkNavigator : PromotionAdapter.DeepLinkClickListener {

    /**
     * The link is posted unchanged; the EventBus subscriber for OpenDeepLink performs the
     * navigation.
     */
    override fun onDeepLinkClick(deepLink: String) {
        EventBus.post(TripEvent.OpenDeepLink(deepLink))
    }
}
