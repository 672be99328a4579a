/*
 * Binds one row of the alternate flights list. inflate builds the row layout, finds its airline,
 * airport, time, time zone, logo and stops views, and wraps them. The caller decides whether the
 * row joins the parent at once or is left for a list to attach.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.emburse.allianz.travel.R

/** Views of layout/list_item_alternateflight (one alternate flight group row). */
class ListItemAlternateflightBinding(
    private val rootView: LinearLayout,
    @JvmField val airlineView: TextView,
    @JvmField val arrivalAirportView: TextView,
    @JvmField val arrivalTimeView: TextView,
    @JvmField val arrivalTimeZoneView: TextView,
    @JvmField val departureAirportView: TextView,
    @JvmField val departureTimeView: TextView,
    @JvmField val departureTimeZoneView: TextView,
    @JvmField val logoView: ImageView,
    @JvmField val stopsView: TextView
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Lets Java callers use inflate as a static method.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ListItemAlternateflightBinding {
            // Passing the parent with attachToRoot false still builds the row's layout params from
            // it, and inflate returns the row itself rather than the parent, which the
            // LinearLayout cast needs.
            val root = inflater.inflate(R.layout.list_item_alternateflight, parent, false) as LinearLayout
            // Attaching by hand keeps the returned root the row even when attachToParent is true.
            // With a null parent, nothing is attached.
            if (attachToParent) parent?.addView(root)
            return ListItemAlternateflightBinding(
                root,
                root.findViewById(R.id.airlineView),
                root.findViewById(R.id.arrivalAirportView),
                root.findViewById(R.id.arrivalTimeView),
                root.findViewById(R.id.arrivalTimeZoneView),
                root.findViewById(R.id.departureAirportView),
                root.findViewById(R.id.departureTimeView),
                root.findViewById(R.id.departureTimeZoneView),
                root.findViewById(R.id.logoView),
                root.findViewById(R.id.stopsView)
            )
        }
    }
}
