/*
 * Handles a category row tap: a new category becomes the adapter's selection, is reported and
 * redraws all rows; the selected one is ignored; a category-less row calls onMoreClick.
 */
package mobileui.discover.adapter

import android.view.View
import place.ui.PlaceViewModel

class CategoryClickAction(private val item: PlaceViewModel, private val adapter: PlaceCategoryAdapter) : (View) -> Unit {
	override fun invoke(view: View) {
		item.category?.let {
			if (adapter.selectedCategory != it) {
				adapter.selectedCategory = it
				adapter.listener.onCategorySelected(it)
				adapter.notifyDataSetChanged()
			}
		} ?: adapter.listener.onMoreClick()
	}
}
