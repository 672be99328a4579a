/*
 * Shows place categories as a list of rows, groups them under headers and marks the current
 * selection. The constructor drops entries without a category and sorts the rest. Each bind
 * compares a row with the one before it to decide whether to show the group header. Rows other
 * than the selected one report taps to the listener with their PlaceViewCategory, while the
 * selected row gets no tap handler.
 */
package com.ixsatix.travel.mobileui.discover.filterOverflowScreen

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.accessibility.ContentDescriptionDelegate
import app.binding.GroupCardBinding
import app.discover.CategoryComparator
import app.icons.PicassoProvider
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.model.PlaceViewCategory
import place.ui.PlaceViewModel

class CategoryOverflowAdapter(items: List<PlaceViewModel>, val selectedCategory: PlaceViewCategory?, listener: OverflowCategoryClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stored as the interface type, so the adapter can only call onCategoryClick on it.
     */
    val listener: OnCategoryClickListener = listener

    /**
     * filter returns a new list, so later changes to items do not reach the adapter; rows follow
     * the order set by CategoryComparator.
     */
    val categories = items.filter { it.category != null }.sortedWith(CategoryComparator())

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only creates CategoryViewHolder, so this cast holds for every row.
        holder as CategoryViewHolder
        val category = categories[position]
        var groupName: String? = category.group.name
        val prevPos = position - 1
        val prevItem = prevPos.takeIf { categories.isNotEmpty() && it >= 0 }?.let { categories[it] }
        // A header appears only on the first row of a run that shares a group name. For example,
        // group names A, A, B show headers at positions 0 and 2. Position 0 has no previous item,
        // so it shows its header unless its own group name is null.
        if (groupName == prevItem?.group?.name) {
            groupName = null
        }

        val binding = holder.binding

        // Visibility is set in both branches because holders are reused, so a recycled row does
        // not keep the previous row's header state.
        groupName?.let {
            binding.categoryTextView.text = it
            binding.categoryGroup.isVisible = true
        } ?: run {
            binding.categoryGroup.isVisible = false
        }

        //selected value
        val selectValue = category.category
        val isSelected = selectValue == selectedCategory
        val text = category.text
        if (isSelected) {
            binding.checkMark.isVisible = true
            // The selected row's description is its text, then a semicolon, then the localized
            // selected-status string.
            binding.clickView.contentDescription =
                "$text; ${holder.itemView.context.getString(R.string.SelectedStatus_Accessibility)}"
        } else {
            binding.checkMark.isVisible = false
            binding.clickView.contentDescription = text
        }

        // A drawable resource takes precedence. The URL is used only when icon is null, the URL is
        // non-empty and PicassoProvider returns an instance.
        category.icon?.let {
            binding.iconView.setImageDrawable(holder.itemView.context.getDrawable(it))
        } ?: run {
            category.iconUrl?.let { iconUrl ->
                if (iconUrl.isNotEmpty()) {
                    val picasso = PicassoProvider.getPicasso(holder.itemView.context)
                    if (picasso != null) {
                        picasso.load(iconUrl).into(binding.iconView)
                    }
                }
            }
        }

        //set text
        binding.textView.text = text

        //set action
        selectValue?.let { selected ->
            if (selected != selectedCategory) {
                // Both branches replace or clear the listener and delegate because the row may be
                // recycled; the selected row is left with no tap action.
                binding.clickView.setOnClickListener {
                    listener.onCategoryClick(selected)
                }

                // Passes the localized Select string followed by the row text to the accessibility
                // delegate.
                binding.clickView.setAccessibilityDelegate(
                    AccessibilityHelper.ContentDescriptionDelegate(
                        "${holder.itemView.context.getString(R.string.Select)} $text"
                    )
                )
            } else {
                binding.clickView.setOnClickListener(null)
                binding.clickView.setAccessibilityDelegate(null)
            }
        }


    }

    /**
     * Inflates a category row and binds its views
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_discover_category_overflow, parent, false)

        // missingId is set before each lookup so the exception below names the view that was not
        // found; a lookup whose result is dropped only checks that the view exists.
        var missingId = R.id.bottomSeparator
        val binding = run {
            ViewBindings.findChildViewById<View>(view, missingId) ?: return@run null
            missingId = R.id.categoryGroup
            val categoryGroup = ViewBindings.findChildViewById<Group>(view, missingId) ?: return@run null
            missingId = R.id.categoryTextView
            val categoryTextView = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run null
            missingId = R.id.checkMark
            val checkMark = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run null
            missingId = R.id.clickView
            val clickView = ViewBindings.findChildViewById<View>(view, missingId) ?: return@run null
            missingId = R.id.iconView
            val iconView = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run null
            missingId = R.id.textView
            val textView = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run null
            missingId = R.id.topSeparator
            ViewBindings.findChildViewById<View>(view, missingId) ?: return@run null
            missingId = R.id.topSpace
            ViewBindings.findChildViewById<Space>(view, missingId) ?: return@run null
            // The row layout's root must be a ConstraintLayout; otherwise this cast throws
            // ClassCastException.
            GroupCardBinding(
                view as ConstraintLayout,
                categoryGroup,
                categoryTextView,
                checkMark,
                clickView,
                iconView,
                textView
            )
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))

        return CategoryViewHolder(binding)
    }

    /**
     * Holds the bound views of a category row
     */
    inner class CategoryViewHolder(val binding: GroupCardBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Called with the category of a tapped row that is not the current selection.
     */
    interface OnCategoryClickListener {
        fun onCategoryClick(category: PlaceViewCategory)
    }
}
