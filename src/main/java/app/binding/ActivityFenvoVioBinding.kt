/*
 * A plain holder: the caller finds the root and four child views and passes them in, and the
 * @JvmField fields let Java code read the children directly.
 */
package app.binding

import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** Views of layout/activity_share_itinerary (built by FenvoVioActivity.inflateBinding). */
class ActivityFenvoVioBinding(
    private val rootView: LinearLayout,
    @JvmField val buttonView: TextView,
    @JvmField val closeButton: ImageButton,
    @JvmField val noTripsToShareTextView: TextView,
    @JvmField val recyclerView: RecyclerView
) : ViewBinding {
    override fun getRoot(): View = rootView
}
