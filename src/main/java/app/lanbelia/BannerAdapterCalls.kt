package app.lanbelia

import app.cards.BannerListHolder
import timeline.TimelineSliceBannerViewModel
import kotlin.math.roundToInt

/** Float to the nearest Int (the banner width). */
internal object RoundingUtils {
    fun roundToInt(value: Float): Int = value.roundToInt()
}

/** A banner tap goes to the listener as the banner's link; a banner without a link is not clickable. */
internal fun BannerListHolder.BannerClickListener.onBannerTapped(banner: TimelineSliceBannerViewModel.Banner) {
    banner.link?.let { onBannerClicked(it) }
}
