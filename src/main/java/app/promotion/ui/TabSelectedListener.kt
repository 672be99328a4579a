/*
 * On tab selection, finds the page at the tab's position and notifies the holder's page selection
 * listener. It then shows that page's elements in the adapter. Reselection and unselection do
 * nothing.
 */
package app.promotion.ui

import app.promotion2.TabBarSlice
import com.ixsatix.travel.mobileui.promotion.PromotionAdapter
import com.google.android.material.tabs.TabLayout

class TabSelectListener(private val model: TabBarSlice,
		private val holder: TabsViewHolder, private val adapter: PromotionAdapter) : TabLayout.OnTabSelectedListener {

	override fun onTabReselected(tab: TabLayout.Tab?) {
		//No operation
	}

	override fun onTabSelected(tab: TabLayout.Tab?) {
		tab?.position?.let {
			val page = model.pages[it]
			holder.listeners.pageSelectionListener?.onTabSelected(it, page)
			adapter.submitList(page.elements)
		}
	}

	override fun onTabUnselected(tab: TabLayout.Tab?) {
		//No operation
	}

}
