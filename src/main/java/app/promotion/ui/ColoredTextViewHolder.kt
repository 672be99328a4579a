/*
 * Binds a TagSlice by setting its text and filling the text view's background with the slice
 * color, so the tag's color comes from data.
 */
package app.promotion.ui

import android.content.Context
import android.view.View
import android.widget.TextView
import app.promotion2.TagSlice
import com.emburse.allianz.travel.R

class ColoredTextViewHolder(context: Context, containerView: View) : ContainerViewHolder(containerView) {

	override fun bind(model: Any) {
		val notNullModel = model as TagSlice

		val textView = containerView.findViewById<TextView>(R.id.textView)
		textView.text = notNullModel.text
		textView.setBackgroundColor(notNullModel.color)
	}
}
