/*
 * Shows a SearchBarSlice's text and makes the whole row clickable through ActionClickListener, but
 * only when a listener was supplied.
 */
package app.promotion.ui

import android.view.View
import android.widget.TextView
import app.binding2.ActionClickListener
import app.promotion2.SearchBarSlice
import com.emburse.allianz.travel.R

class ClickableTextViewHolder(containerView: View,
		val listener: ItemClickListener?
) : ContainerViewHolder(containerView) {

	override fun bind(model: Any) {
		val notNullModel = model as SearchBarSlice
		val textView = containerView.findViewById<TextView>(R.id.textView)
		textView.text = notNullModel.text

		if (listener != null) {
			containerView.setOnClickListener(ActionClickListener(2, this, notNullModel))
		}
	}

	/**
	 * Callback type for a tapped search bar slice; bind only checks whether one is present.
	 */
	interface ItemClickListener {
		fun onItemClicked(action: SearchBarSlice)
	}
}
