/*
 * Holds typed references to the views of the place detail layout so callers look each one up only
 * once. inflate builds the layout, optionally attaches it, then finds every child by id and passes
 * them to the constructor in declaration order; getRoot hands back the top FrameLayout.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.views.RoadmapImageButton
import com.ixsatix.travel.mobileui.views.RoadmapTextBlock
import me.relex.circleindicator.CircleIndicator

/** Views of layout/activity_detail_poi, the place (point of interest) detail screen. */
class ActivityDetailPoiBinding(
    private val rootView: FrameLayout,
    @JvmField val addButton: RoadmapImageButton,
    @JvmField val addressView: TextView,
    @JvmField val closeButton: ImageButton,
    @JvmField val contactView: LinearLayout,
    @JvmField val copyrightImageView: ImageView,
    @JvmField val descriptionView: TextView,
    @JvmField val distanceView: RoadmapTextBlock,
    @JvmField val indicator: CircleIndicator,
    @JvmField val mapButton: RoadmapImageButton,
    @JvmField val notesContainer: LinearLayout,
    @JvmField val phoneButton: RoadmapImageButton,
    @JvmField val phoneView: RoadmapTextBlock,
    @JvmField val photosViewPager: ViewPager,
    @JvmField val plannedEndView: RoadmapTextBlock,
    @JvmField val plannedStartView: RoadmapTextBlock,
    @JvmField val plannedView: LinearLayout,
    @JvmField val ratingView: RoadmapTextBlock,
    @JvmField val taxiButton: RoadmapImageButton,
    @JvmField val titleView: TextView,
    @JvmField val transportButton: RoadmapImageButton,
    @JvmField val websiteButton: RoadmapImageButton
) : ViewBinding {
    /**
     * The view a caller passes to setContentView or adds to a parent.
     */
    override fun getRoot(): View = rootView

    companion object {
        /**
         * JvmStatic lets Java callers write ActivityDetailPoiBinding.inflate without going through
         * Companion.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ActivityDetailPoiBinding {
            // With attach false, inflate returns the layout's own root rather than the parent, so
            // the cast holds while the layout's top element is a FrameLayout; otherwise it throws
            // ClassCastException.
            val root = inflater.inflate(R.layout.activity_detail_poi, parent, false) as FrameLayout
            // A null parent with attachToParent true just skips attaching instead of failing.
            if (attachToParent) parent?.addView(root)
            // Arguments are positional and must follow the constructor order. A missing id makes
            // findViewById return null, and the non-null Kotlin parameters then throw
            // NullPointerException; an id on a view of another type throws ClassCastException.
            return ActivityDetailPoiBinding(
                root,
                root.findViewById(R.id.addButton),
                root.findViewById(R.id.addressView),
                root.findViewById(R.id.closeButton),
                root.findViewById(R.id.contactView),
                root.findViewById(R.id.copyrightImageView),
                root.findViewById(R.id.descriptionView),
                root.findViewById(R.id.distanceView),
                root.findViewById(R.id.indicator),
                root.findViewById(R.id.mapButton),
                root.findViewById(R.id.notesContainer),
                root.findViewById(R.id.phoneButton),
                root.findViewById(R.id.phoneView),
                root.findViewById(R.id.photosViewPager),
                root.findViewById(R.id.plannedEndView),
                root.findViewById(R.id.plannedStartView),
                root.findViewById(R.id.plannedView),
                root.findViewById(R.id.ratingView),
                root.findViewById(R.id.taxiButton),
                root.findViewById(R.id.titleView),
                root.findViewById(R.id.transportButton),
                root.findViewById(R.id.websiteButton)
            )
        }
    }
}
