/*
 * Forwards a deep link tapped in the promotion list to the event bus as an OpenDeepLink event.
 */
package com.ixsatix.travel.mobileui.promotion

import app.events2.EventBus
import app.events2.TripEvent

class PromotionDeepLinkListener : PromotionAdapter.DeepLinkClickListener {
    override fun onDeepLinkClick(deepLink: String) {
        EventBus.post(TripEvent.OpenDeepLink(deepLink))
    }
}
