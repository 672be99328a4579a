/*
 * Shows a TitleSlice's text after stripHtml. The slice's size is applied in sp, so it follows the
 * user's font scale.
 */
package app.promotion.ui

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import app.extensions.stripHtml
import app.promotion2.TitleSlice
import com.emburse.allianz.travel.R

class TextSizeViewHolder(containerView: View) : ContainerViewHolder(containerView) {
	override fun bind(model: Any) {
		val notNullModel = model as TitleSlice

		val textView = containerView.findViewById<TextView>(R.id.textView)

		textView.text = notNullModel.text.stripHtml()
		(textView as TextView).setTextSize(TypedValue.COMPLEX_UNIT_SP, notNullModel.textSize)
	}
}
