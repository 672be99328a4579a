/*
 * Stores the selected tab position in the activity's selectionType and ignores the page object.
 */
package bravivan.ui

import app.promotion.ui.TabsViewHolder
import app.promotion2.TabBarSlice
import com.ixsatix.travel.mobileui.bravivan.RiskAndSafetyActivity

class PageSelectionListener(private val activity: RiskAndSafetyActivity) :
    TabsViewHolder.TabSelectionListener {

    override fun onTabSelected(position: Int, page: TabBarSlice.TabPage) {
        activity.selectionType = position
    }
}
