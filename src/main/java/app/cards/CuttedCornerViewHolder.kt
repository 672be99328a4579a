/*
 * Binds a legacy banner card from a TimelineSliceLegacyBannerViewModel and gives the card a cut
 * top-left corner. Both bind entry points cast the item and pass it to bindCard. bindCard logs a
 * banner-shown event, fills the image, icon and text views, shows the data point row only when
 * there is one, and wires the close button and the card click. The inner
 * CuttedCornerOutlineProvider builds the outline from the view's size each time the outline is
 * requested.
 */
package app.cards

import android.graphics.Outline
import android.graphics.Path
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.analytics3.AnalyticsTracker
import app.flightdetail.MultiActionClickListener
import app.timeline4.TimelineEvent
import app.ui.actions.PlaceWebPromotionClickListener
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.views.CuttedCornerImageView
import timeline.ContentLink
import timeline.TimelineSliceLegacyBannerViewModel
import timeline.TimelineSliceViewModel

class CuttedCornerViewHolder(
    private val rootView: View,
    val listener: CardListener,
    val tracker: AnalyticsTracker
) : BaseCardViewHolder<TimelineSliceViewModel>(rootView) {

    override val containerView: View
        get() = rootView

    /**
     * Any item that is not a TimelineSliceLegacyBannerViewModel makes the cast throw
     * ClassCastException, and bindPayload below has the same precondition.
     */
    override fun bindAny(item: Any) {
        bindCard(item as TimelineSliceLegacyBannerViewModel)
    }

    override fun bindPayload(item: TimelineSliceViewModel) {
        bindCard(item as TimelineSliceLegacyBannerViewModel)
    }

    fun bindCard(t: TimelineSliceLegacyBannerViewModel) {
        rootView.run {
            val imageView: CuttedCornerImageView = findViewById(R.id.imageView)
            val iconView: ImageView = findViewById(R.id.iconView)
            val nameView: TextView = findViewById(R.id.nameView)
            val titleView: TextView = findViewById(R.id.titleView)
            val descriptionView: TextView = findViewById(R.id.descriptionView)
            val datapointIconView: LinearLayout = findViewById(R.id.datapointContainer)
            val datapointTextView: TextView = findViewById(R.id.datapointTextView)
            val closeButtonView: ImageView = findViewById(R.id.closeButton)

            // Logged on every bind, so a payload rebind of the same item logs the banner again.
            tracker.onResultReceived(
                TimelineEvent.ActionableEvent.LegacyBannerShown(
                    t.analyticsModel.timelineItemType
                )
            )
            imageView.setImageResource(t.imageResource)
            iconView.setImageResource(t.iconResource)
            nameView.text = t.name
            titleView.text = t.title
            descriptionView.text = t.description
            // A null data point hides the whole row, and the text is still assigned, so no text
            // from a recycled item stays behind.
            datapointIconView.visibility = if (t.datapoint == null) View.GONE else View.VISIBLE
            datapointTextView.text = t.datapoint

            itemView.outlineProvider = CuttedCornerOutlineProvider()

            closeButtonView.setOnClickListener(PlaceWebPromotionClickListener.Property(this@CuttedCornerViewHolder, t))
            // Only items with an action get a card click listener. The listener is cleared when
            // action is null.
            if (t.action != null) {
                itemView.setOnClickListener(MultiActionClickListener(3, this@CuttedCornerViewHolder, t))
            } else {
                itemView.setOnClickListener(null)
            }
        }
    }

    interface CardListener {
        fun onDetailClick(detailContentLink: ContentLink)
        fun onTitleClick(jobId: String)
    }

    inner class CuttedCornerOutlineProvider : ViewOutlineProvider() {

        /**
         * Traces the card's edge from the top-right corner. For a 300 x 200 view the points are
         * (300,0), (300,200), (0,200), (0,60), (60,0), so a 60-pixel diagonal replaces the
         * top-left corner. The shape stays convex only while the view is at least 60 pixels wide
         * and tall.
         */
        override fun getOutline(view: View, outline: Outline) {
            val path = Path().apply {
                moveTo(view.width.toFloat(), 0f)
                lineTo(view.width.toFloat(), view.height.toFloat())
                lineTo(0f, view.height.toFloat())
                lineTo(0f, 60f)
                lineTo(60f, 0f)
                lineTo(view.width.toFloat(), 0f)
            }
            outline.setConvexPath(path)
        }
    }
}
