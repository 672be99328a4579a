/*
 * Forwards each promotion deep link click to the event bus as an OpenDeepLink trip event.
 */
package app.carbonfootprint2

import app.events2.EventBus
import app.events2.TripEvent
import com.ixsatix.travel.mobileui.promotion.PromotionAdapter

class DeepLinkListener : PromotionAdapter.DeepLinkClickListener {
    override fun onDeepLinkClick(deepLink: String) {
        EventBus.post(TripEvent.OpenDeepLink(deepLink))
    }

}
