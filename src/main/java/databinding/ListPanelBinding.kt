package databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Views of layout/activity_menu (built by MenuActivity.inflateBinding). MenuActivity sets up the
 * four lists by position: assistance, general, legal and user.
 */
class ListPanelBinding(
    private val rootView: LinearLayout,
    @JvmField val assistanceRecyclerView: RecyclerView,
    @JvmField val generalRecyclerView: RecyclerView,
    @JvmField val legalContainer: LinearLayout,
    @JvmField val legalRecyclerView: RecyclerView,
    @JvmField val userRecyclerView: RecyclerView,
    @JvmField val versionTextView: TextView
) : ViewBinding {
    /** The version line at the bottom (the menu presenter's name for it). */
    val titleText: TextView get() = versionTextView
    /** The legal section (title and list), shown only when it has items. */
    val secondPanel: LinearLayout get() = legalContainer
    val FirstList: RecyclerView get() = assistanceRecyclerView
    val SecondList: RecyclerView get() = generalRecyclerView
    val ThirdList: RecyclerView get() = legalRecyclerView
    val FourthList: RecyclerView get() = userRecyclerView

    override fun getRoot(): View = rootView
}
