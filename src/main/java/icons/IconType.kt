package icons

import androidx.annotation.DrawableRes
import app.ixrelix.TimelineItemType
import com.emburse.allianz.travel.R

/** Icons of the timeline's own slices (empty states and buttons), with the item type analytics reports for them. */
enum class IconType(@DrawableRes val drawable: Int, val itemType: TimelineItemType) {
    EmptyState(R.drawable.kai_timeline_image_placeholder, TimelineItemType.EmptyTimeline),
    ShowMore(R.drawable.ic_baseline_arrow_back_ios_24, TimelineItemType.ShowMore)
}
