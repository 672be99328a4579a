/*
 * Binds a multi-selection toggle slice. Each page becomes a toggle button, and a fresh adapter
 * shows the elements of the page flagged as selected. A ToggleSelectionListener gets the map from
 * button models back to pages, so a tap can swap the list. Every page's view event, not just the
 * selected page's, is reported on each bind.
 */
package app.promotion.ui

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics3.TripNavigationListener
import app.multiselect.MultiSelectionToggleViewModel
import app.promotion2.PromotionSliceMultiSelectionToggleViewModel as PromotionSliceMultiSelectionToggle
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.promotion.PromotionAdapter
import com.ixsatix.travel.mobileui.views.multiSelectionToggle.MultiSelectionToggle

class ToggleListViewHolder(private val context: Context,
		containerView: View,
		private val listener: PromotionAdapter.DeepLinkClickListener?,
		val selectionListener: SelectionListener?,
		val analyticsRepo: TripNavigationListener) : ContainerViewHolder(containerView) {

	/**
	 * Looked up once per holder, since the same views are reused across binds.
	 */
	private val toggleView = containerView.findViewById<MultiSelectionToggle>(R.id.multiSelectionToggle)
	private val recyclerView = containerView.findViewById<RecyclerView>(R.id.promotionRecyclerView)

	override fun bind(model: Any) {
		val notNullModel = model as PromotionSliceMultiSelectionToggle

		val totalElements = notNullModel.pages.size
		val toggleMap = mutableMapOf<MultiSelectionToggleViewModel, PromotionSliceMultiSelectionToggle.Page>()

		// Positions are 1-based. For example, three pages give positions 1, 2 and 3, each with a
		// total of 3.
		val list = notNullModel.pages.mapIndexed { i, page ->
			val model = MultiSelectionToggleViewModel(page.icon, page.title, i+1, totalElements, page.isSelected)
			toggleMap[model] = page
			model
		}
		toggleView.setToggleButtons(list)

		val adapter = PromotionAdapter(context, analyticsRepo)

		adapter.listeners.deepLinkClickListener = listener
		adapter.listeners.multiSelectionToggleClickListener = selectionListener

		// If no page is flagged as selected, null is submitted.
		val page = notNullModel.pages.firstOrNull { it.isSelected == true }
		adapter.submitList(page?.elements)

		recyclerView.layoutManager = LinearLayoutManager(context)
		recyclerView.adapter = adapter

		notNullModel.pages.mapNotNull { it.analyticsViewEvent }.forEach {
			analyticsRepo.onResultReceived(it)
		}

		// Set after the adapter is built, because the listener keeps that adapter to change pages.
		toggleView.onClickListener = ToggleSelectionListener(toggleMap, notNullModel, adapter, this)
	}

	interface SelectionListener {
		/**
		 * Listen for clicks when a user taps on a multiselection page.
		 *
		 * @param index The index of the page that is selected.
		 */
		fun onClick(index: Int)
	}
}
