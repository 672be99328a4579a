package app.timeline2

import app.cards.RippleImageViewHolder
import app.events2.EventBus
import app.events2.TripEvent

/**
 * A RippleImageViewHolder.TextListener that posts a TripEvent.OpenDeepLink event
 * when a deep link text is clicked.
 */
class DeepLinkOpener : RippleImageViewHolder.TextListener {
      /**
       * The link is posted unchanged; whichever EventBus subscriber handles OpenDeepLink opens it.
       */
      override fun onTextClick(deepLink: String) {
            EventBus.post(TripEvent.OpenDeepLink(deepLink))
      }
}
