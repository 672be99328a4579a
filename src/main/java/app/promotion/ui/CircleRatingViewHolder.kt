/*
 * Binds a RadialRatingSlice into a rating row. The title and value are set as plain text, and the
 * slice text is parsed as compact HTML. The circle image is tinted with the slice color: SRC_IN
 * keeps the drawable's shape but replaces the color of its pixels, so any circle drawable takes on
 * the model's color.
 */
package app.promotion.ui

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.promotion2.RadialRatingSlice
import com.emburse.allianz.travel.R

class CircleRatingViewHolder(containerView: View) : ContainerViewHolder(containerView) {
	override fun bind(model: Any) {
		val notNullModel = model as RadialRatingSlice

		val titleTextView = containerView.findViewById<TextView>(R.id.titleTextView)
		val contentTextView = containerView.findViewById<TextView>(R.id.contentTextView)
		val valueTextView = containerView.findViewById<TextView>(R.id.valueTextView)
		val circleImageView = containerView.findViewById<ImageView>(R.id.circleImageView)

		titleTextView.text = notNullModel.title
		contentTextView.text = Html.fromHtml(notNullModel.text, Html.FROM_HTML_MODE_COMPACT)
		circleImageView.colorFilter = PorterDuffColorFilter(notNullModel.color, PorterDuff.Mode.SRC_IN)
		valueTextView.text = notNullModel.value
	}
}
