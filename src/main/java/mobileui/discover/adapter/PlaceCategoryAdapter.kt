/*
 * Shows place categories in a RecyclerView and appends an extra "More" entry when the adapter is
 * built. Each bind draws the row's icon and styles the row as selected when its category equals
 * selectedCategory. selectedCategory is public mutable state that CategoryClickAction writes. A
 * tap passes through a debounced listener to CategoryClickAction, which updates the selection,
 * notifies the listener and redraws every row, or calls onMoreClick for the entry without a
 * category.
 */
package mobileui.discover.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.accessibility.ContentDescriptionDelegate
import app.binding.PlaceCategoryBinding
import app.extensions.setOnDebouncedClickListener
import app.icons.PicassoProvider
import app.placemarkers.DiscoverCategoryListener
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.discover.DiscoverActivity
import com.ixsatix.travel.mobileui.discover.placeCategory.PlaceCategoryLayout
import com.ixsatix.travel.mobileui.model.PlaceViewCategory
import place.ui.PlaceViewModel

class PlaceCategoryAdapter(activity: DiscoverActivity, list: ArrayList<PlaceViewModel>,
                           var selectedCategory: PlaceViewCategory?,
                           listener: DiscoverCategoryListener)
	: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	/**
	 * The constructor takes a DiscoverCategoryListener but stores it as the narrower
	 * OnCategoryListener, which covers the two callbacks the click action uses.
	 */
	val listener: OnCategoryListener = listener

	/**
	 * Fixed at construction and built from a copy, so later changes to the caller's list do not
	 * show here.
	 */
	val items: List<PlaceViewModel>

	init {
		// Copying leaves the caller's ArrayList untouched; five categories give six items, with
		// More last.
		val augmentedList = list.toMutableList()
		// Trailing "More" entry without a category; tapping it opens the complete list
		augmentedList.add(PlaceViewModel(null,
				PlaceViewModel.Group(1000, activity.getString(R.string.More)),
				R.drawable.ic_menu,
				null,
				activity.getString(R.string.More),
				activity.getColor(R.color.black),
				false))
		items = augmentedList
	}

	override fun getItemCount() = items.size

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		// The cast holds because onCreateViewHolder builds a CategoryViewHolder for every
		// viewType.
		val viewHolder = holder as CategoryViewHolder
		val item = items[position]

		val itemIcon = item.icon
		// A resource icon takes precedence. iconUrl is loaded only when icon is null and the URL
		// is non-empty, and nothing loads if PicassoProvider returns null.
		if (itemIcon != null) {
			viewHolder.binding.icon.setImageDrawable(holder.itemView.context.getDrawable(itemIcon))
		} else {
			item.iconUrl?.let { iconUrl ->
				if (iconUrl.isNotEmpty()) {
					val context = viewHolder.itemView.context
					PicassoProvider.getPicasso(context)?.let {
						it.load(iconUrl).into(viewHolder.binding.icon)
					}
				}
			}
		}
		val itemText = item.text
		viewHolder.binding.label.text = itemText

		viewHolder.binding.root.let {
			val tapToSelect = it.context.getString(R.string.Select)
			val selectedState = it.context.getString(R.string.SelectedStatus_Accessibility)
			val categoryState = it.context.getString(R.string.Category)
			val accessComplete = it.context.getString(R.string.AccessCompletePlacesCategoryList_Accessibility)

			val itemCategory = item.category
			// A row counts as selected only if it has a category, so the More entry is never
			// highlighted, even when selectedCategory is null.
			if (itemCategory != null && selectedCategory == itemCategory) {
				it.setBackgroundColor(item.color)
				val selectedContentColor = it.context.getColor(R.color.PlaceTypeSelectedContentColor)
				viewHolder.binding.icon.setColorFilter(selectedContentColor)
				viewHolder.binding.label.setTextColor(selectedContentColor)
				it.contentDescription = "$categoryState $itemText; $selectedState"
				// Clearing the delegate drops any tap hint left on this recycled view from an
				// earlier unselected bind.
				it.accessibilityDelegate = null
			} else {
				it.setBackgroundColor(it.context.getColor(R.color.PlaceTypeBackgroundColor))
				val contentColor = it.context.getColor(R.color.PlaceTypeContentColor)
				viewHolder.binding.icon.setColorFilter(contentColor)
				viewHolder.binding.label.setTextColor(contentColor)
				if (itemCategory != null) {
					it.contentDescription = "$categoryState $itemText"
					it.accessibilityDelegate = ContentDescriptionDelegate(tapToSelect)
				} else {
					// The More row gets only a hint that it opens the complete category list.
					it.accessibilityDelegate = ContentDescriptionDelegate(accessComplete)
				}
			}
		}

		// The listener is set again on every bind so that the action captures the item this
		// recycled view now shows; 250 is passed as the debounce interval.
		viewHolder.itemView.setOnDebouncedClickListener(CategoryClickAction(item, this), 250)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_discover_place_category, parent, false)

		// missingId records which child lookup failed so that the exception can name it; it moves
		// on to textView only after iconView is found.
		var missingId = R.id.iconView
		val iconView = ViewBindings.findChildViewById<ImageView>(view, R.id.iconView)
		if (iconView != null) {
			missingId = R.id.textView
			val textView = ViewBindings.findChildViewById<TextView>(view, R.id.textView)
			if (textView != null) {
				// The root is cast to PlaceCategoryLayout, so the inflated layout's root must be
				// that view class.
				val binding = PlaceCategoryBinding(view as PlaceCategoryLayout, iconView, textView)
				val holder = CategoryViewHolder(binding)
				return holder
			}
		}
		val resourceName = view.resources.getResourceName(missingId)
		throw NullPointerException("Missing required view with ID: " + resourceName)
	}

	interface OnCategoryListener {
		fun onCategorySelected(placeCategory: PlaceViewCategory)
		fun onMoreClick()
	}

	inner class CategoryViewHolder(val binding: PlaceCategoryBinding) : RecyclerView.ViewHolder(binding.root)
}
