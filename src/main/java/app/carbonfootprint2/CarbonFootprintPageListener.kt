/*
 * Stores the selected tab index in the activity's retryCount, which the filter listener reads as
 * the selected page when it rebuilds the list.
 */
package app.carbonfootprint2

import app.promotion.ui.TabsViewHolder
import app.promotion2.TabBarSlice
import com.ixsatix.travel.mobileui.carbonFootprint.CarbonFootprintActivity

class CarbonFootprintPageListener(
    private val activity: CarbonFootprintActivity
) : TabsViewHolder.TabSelectionListener {
    override fun onTabSelected(position: Int, page: TabBarSlice.TabPage) {
        activity.retryCount = position
    }
}
