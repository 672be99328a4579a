package app.promotion.ui

import app.multiselect.MultiSelectionToggleViewModel
import app.promotion2.PromotionSliceMultiSelectionToggleViewModel as PromotionSliceMultiSelectionToggle
import com.ixsatix.travel.mobileui.promotion.PromotionAdapter
import com.ixsatix.travel.mobileui.views.multiSelectionToggle.MultiSelectionToggle

/**
 * Listen for selection of the various multiselection toggle options and update the view appropriately.
 *
 * @param toggleMap The mapping between the toggle button model to the page model.
 * @param model The data model being used by the view, holding the pages and their selection state.
 * @param adapter The promotion adapter showing the elements of the selected page.
 * @param holder The holder providing the selection listener and the analytics repository.
 */
class ToggleSelectionListener(private val toggleMap: MutableMap<MultiSelectionToggleViewModel, PromotionSliceMultiSelectionToggle.Page>,
		private val model: PromotionSliceMultiSelectionToggle,
		private val adapter: PromotionAdapter,
		private val holder: ToggleListViewHolder
) : MultiSelectionToggle.ToggleSelectedListener {

	/**
	 * The nested list and the listener see the new page before the selection flags change.
	 */
	override fun onSelected(selected: MultiSelectionToggleViewModel) {
		val page = toggleMap[selected]

		// Index of the first page whose icon and title match the tapped button; 0 if none match.
		// Tapping the second of three pages gives 1.
		val index = model.pages.mapIndexed { i, p ->
			if (p.icon == selected.icon && p.title == selected.title) {
				i
			} else {
				-1
			}
		}.find { it != -1 } ?: 0

		adapter.submitList(page?.elements)
		holder.selectionListener?.onClick(index)

		// Only the first page marked selected is cleared, so the model keeps a single selected
		// page.
		model.pages.find { it.isSelected }?.let {
			it.isSelected = false
		}
		page?.isSelected = true

		page?.analyticsTapEvent?.let { event ->
			holder.analyticsRepo.onResultReceived(event)
		}
	}

}
