/*
 * Keeps direct references to the flight detail screen's views so callers never look them up by id.
 * The companion inflate reads the layout without a parent, casts its root to FrameLayout and looks
 * up each of the thirteen child views once, in constructor order. carbonFootprintContainer is
 * different: it calls findViewById on every read. inflate never attaches the root, so the caller
 * must add getRoot's frame to a window or parent itself.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.emburse.allianz.travel.R
import com.google.android.gms.maps.MapView
import com.ixsatix.travel.mobileui.views.RoadmapTextBlock
import me.relex.circleindicator.CircleIndicator

/** Views of layout/activity_detail_flight, the ones the flight detail screen and its subscribers use. */
class ActivityFlightDetailBinding(
    private val rootView: FrameLayout,
    @JvmField val closeButton: ImageButton,
    @JvmField val travelTimeView: RoadmapTextBlock,
    @JvmField val mapView: MapView,
    @JvmField val bottomLayout: LinearLayout,
    @JvmField val weatherLastUpdated: TextView,
    @JvmField val celsius: TextView,
    @JvmField val fahrenheit: TextView,
    @JvmField val weatherRecyclerView: RecyclerView,
    @JvmField val reviewsContainer: LinearLayout,
    @JvmField val reviewsSeparator: View,
    @JvmField val reviewsList: LinearLayout,
    @JvmField val viewPager: ViewPager,
    @JvmField val reviewsIndicator: CircleIndicator
) : ViewBinding {
    /**
     * The root is private, so callers reach the frame only through this ViewBinding method.
     */
    override fun getRoot(): View = rootView

    /** The carbon footprint card, filled by CarbonFootprintBinder when a toggle is selected. */
    val carbonFootprintContainer: androidx.constraintlayout.widget.ConstraintLayout
        get() = rootView.findViewById(R.id.carbonFootprintContainer)

    companion object {
        // JvmStatic lets Java callers write ActivityFlightDetailBinding.inflate(inflater) without
        // going through Companion.
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityFlightDetailBinding {
            // With a null parent and attachToRoot false, inflate returns the layout's own top view
            // and gives it no parent layout params. The cast holds only while that top element is
            // a FrameLayout; otherwise it throws ClassCastException.
            val root = inflater.inflate(R.layout.activity_detail_flight, null, false) as FrameLayout
            // Arguments must follow the constructor's parameter order. An id missing from the
            // layout yields null, which the public constructor's non-null parameter check rejects
            // at once.
            return ActivityFlightDetailBinding(
                root,
                root.findViewById(R.id.closeButton),
                root.findViewById(R.id.travelTimeView),
                root.findViewById(R.id.mapView),
                root.findViewById(R.id.bottomLayout),
                root.findViewById(R.id.weatherLastUpdated),
                root.findViewById(R.id.celsius),
                root.findViewById(R.id.fahrenheit),
                root.findViewById(R.id.weatherRecyclerView),
                root.findViewById(R.id.reviewsContainer),
                root.findViewById(R.id.reviewsSeparator),
                root.findViewById(R.id.reviewsList),
                root.findViewById(R.id.viewPager),
                root.findViewById(R.id.reviewsIndicator)
            )
        }
    }
}
