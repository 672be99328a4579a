/*
 * RecyclerView adapter that renders each BottomGridSheet button model as an icon with a label and
 * forwards taps to the model's onClick. getItemViewType maps each ButtonViewModel to viewType 1,
 * and onCreateViewHolder turns that into a button holder; a view type of 0 produces an empty Space
 * holder instead. onBindViewHolder casts the holder to match the model type.
 */
package com.ixsatix.travel.mobileui.views.bottomGridSheet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ImageTextBinding
import app.binding.SpaceBinding
import app.extensions.setOnSafeClickListener
import com.emburse.allianz.travel.R

class ButtonAdapter(
	val items: List<BottomGridSheet.ButtonModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
	/**
	 * Any non-zero value selects the button layout in onCreateViewHolder.
	 */
	val viewType = 1
	inner class ButtonViewHolder(val binding: ImageTextBinding) : RecyclerView.ViewHolder(binding.root)
	inner class SpaceViewHolder(binding: SpaceBinding) : RecyclerView.ViewHolder(binding.root)

	/**
	 * Delegates to the model's onClick, so each bind installs a handler tied to the model at that
	 * position.
	 */
	private class ButtonClickHandler(private val model: BottomGridSheet.ButtonModel.ButtonViewModel) : (View) -> Unit {
		override fun invoke(view: View) { model.onClick.invoke(view) }
	}

	override fun getItemViewType(position: Int): Int {
		return when (items[position]) {
			is BottomGridSheet.ButtonModel.ButtonViewModel -> viewType
		}
	}

	override fun getItemCount(): Int = items.size

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val inflater = LayoutInflater.from(parent.context)
		if (viewType != 0) {
			val view = inflater.inflate(R.layout.item_bottom_grid_sheet_button, parent, false)
			// Required ids are checked in order, and missingId names the first absent one in the
			// exception. backgroundView is only checked for presence and is not kept in the
			// binding.
			var missingId = R.id.backgroundView
			if (ViewBindings.findChildViewById<View>(view, R.id.backgroundView) != null) {
				missingId = R.id.buttonIcon
				val buttonIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.buttonIcon)
				if (buttonIcon != null) {
					missingId = R.id.buttonText
					val buttonText = ViewBindings.findChildViewById<TextView>(view, R.id.buttonText)
					if (buttonText != null) {
						return ButtonViewHolder(ImageTextBinding(view as ConstraintLayout, buttonIcon, buttonText))
					}
				}
			}
			throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
		}
		val view = inflater.inflate(R.layout.space, parent, false) ?: throw NullPointerException("rootView")
		return SpaceViewHolder(SpaceBinding(view as Space))
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val model = items[position]
		when (model) {
			is BottomGridSheet.ButtonModel.ButtonViewModel -> {
				// The cast holds because ButtonViewModel items report the button view type, which
				// onCreateViewHolder turns into a ButtonViewHolder.
				val buttonViewHolder = holder as ButtonViewHolder
				buttonViewHolder.binding.imageView.setImageDrawable(model.icon)
				buttonViewHolder.binding.textView.text = model.text
				buttonViewHolder.binding.root.setOnSafeClickListener(ButtonClickHandler(model))
			}
		}
	}
}
