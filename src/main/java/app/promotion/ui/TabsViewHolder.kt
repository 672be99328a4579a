/*
 * Binds a TabBarSlice. It rebuilds one tab per page and creates a fresh PromotionAdapter that
 * shares the holder's listeners. It then attaches a TabSelectListener that swaps pages in that
 * adapter, and finally shows and selects the slice's selected page.
 */
package app.promotion.ui

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics3.TripNavigationListener
import app.diff.ContentOnlyDiffCallback
import app.promotion2.TabBarSlice
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.promotion.PromotionAdapter
import com.google.android.material.tabs.TabLayout

class TabsViewHolder(private val context: Context,
		containerView: View,
		private val analyticsRepo: TripNavigationListener,
		val listeners: PromotionAdapter.Listeners) : ContainerViewHolder(containerView) {

	override fun bind(model: Any) {
		val notNullModel = model as TabBarSlice

		val tabLayout = containerView.findViewById<TabLayout>(R.id.tabLayout)
		val recyclerView = containerView.findViewById<RecyclerView>(R.id.recyclerView)

		(tabLayout as View).setBackgroundColor(notNullModel.tintColor)

		// Tabs and listeners from a reused holder are removed so they don't pile up on each bind.
		tabLayout.clearOnTabSelectedListeners()
		tabLayout.removeAllTabs()
		notNullModel.pages.forEach {
			tabLayout.addTab(tabLayout.newTab().setText(it.title))
		}

		// A new adapter on each bind means the nested list never keeps a previous slice's content.
		val adapter = PromotionAdapter(context, analyticsRepo, ContentOnlyDiffCallback())
		adapter.listeners = listeners

		recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
		recyclerView.adapter = adapter

		tabLayout.addOnTabSelectedListener(TabSelectListener(notNullModel, this, adapter))

		// The list is filled directly here. For page 0, selectTab only reselects the tab that the
		// first addTab already selected, and reselection does nothing. An out-of-range
		// selectedPage throws here.
		val page = notNullModel.pages[notNullModel.selectedPage]
		adapter.submitList(page.elements)

		tabLayout.selectTab(tabLayout.getTabAt(notNullModel.selectedPage), true)
	}

	interface TabSelectionListener {
		fun onTabSelected(position: Int, page: TabBarSlice.TabPage)
	}
}
