/*
 * Backs a GridView of snooze rows. For each position it inflates or reuses a row view and fills
 * its icon, title and time from the matching SnoozeOptionViewModel.
 */
package app.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.emburse.allianz.travel.R
import snooze2.SnoozeOptionViewModel

class SnoozeOptionAdapter(
    private val context: Context,
    private val options: List<SnoozeOptionViewModel>
) : BaseAdapter() {

    override fun getCount(): Int = options.size

    /**
     * Out-of-range positions yield null here and 0 from getItemId instead of throwing.
     */
    override fun getItem(position: Int): Any? = options.getOrNull(position)

    override fun getItemId(position: Int): Long {
        return options.getOrNull(position)?.icon?.toLong() ?: 0
    }

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        // A recycled convertView is reused as it is. The child lookups still run on every call, so
        // a reused row is rebound in place.
        val itemView = convertView ?: LayoutInflater.from(context)
            .inflate(R.layout.list_item_snoozeoption, parent, false)
        // The icon and title IDs come from com.okta.oidc.R, while timeView uses the app's R. A row
        // layout that lacks any of them throws with the resource name.
        val iconView = ViewBindings.findChildViewById<ImageView>(itemView, com.okta.oidc.R.id.icon)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    itemView.resources.getResourceName(com.okta.oidc.R.id.icon)
            )
        val timeView = ViewBindings.findChildViewById<TextView>(itemView, R.id.timeView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + itemView.resources.getResourceName(R.id.timeView)
            )
        val titleView = ViewBindings.findChildViewById<TextView>(itemView, com.okta.oidc.R.id.title)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    itemView.resources.getResourceName(com.okta.oidc.R.id.title)
            )
        val root = itemView as LinearLayout
        // If the position has no option, the views are left as they were inflated or recycled.
        options.getOrNull(position)?.let { option ->
            iconView.setImageResource(option.icon)
            titleView.text = option.title
            timeView.text = option.time
        }
        return root
    }
}
