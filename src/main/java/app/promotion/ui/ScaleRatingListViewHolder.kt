/*
 * Builds a horizontal scale from a ScaleRatingSlice. Each sub-slice inflates its own row with a
 * range label, a category label and a left-to-right gradient from colorStart to colorEnd. Rows are
 * appended to the container in list order, and separators appear only between neighbouring rows.
 * An empty slice list leaves the container empty.
 */
package app.promotion.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.promotion2.ScaleRatingSlice
import com.emburse.allianz.travel.R

class ScaleRatingListViewHolder(private val context: Context, containerView: View) : ContainerViewHolder(containerView) {
	override fun bind(model: Any) {
		val notNullModel = model as ScaleRatingSlice

		val container = containerView.findViewById<LinearLayout>(R.id.container)
		// The holder may be reused, so rows from a previous bind are dropped first; otherwise rows
		// would pile up.
		container.removeAllViews()

		notNullModel.slices.forEachIndexed { index, value ->
			val gradientDrawable = GradientDrawable(
					GradientDrawable.Orientation.LEFT_RIGHT,
					intArrayOf(value.colorStart, value.colorEnd)
			)
			// attachToRoot is false, so the row gets layout params from the container but is added
			// only by addView below, once it is filled.
			val scaleRatingView = LayoutInflater.from(context)
					.inflate(R.layout.slice_promotion_scale_rating, container, false)

			// Each lookup fails fast, with the missing view's resource name, if the inflated
			// layout lacks that view.
			val categoryTextView = ViewBindings.findChildViewById<TextView>(scaleRatingView, R.id.categoryTextView)
					?: throw NullPointerException("Missing required view with ID: " + scaleRatingView.resources.getResourceName(R.id.categoryTextView))
			val gradientImageView = ViewBindings.findChildViewById<ImageView>(scaleRatingView, R.id.gradientImageView)
					?: throw NullPointerException("Missing required view with ID: " + scaleRatingView.resources.getResourceName(R.id.gradientImageView))
			val leftSeparator = ViewBindings.findChildViewById<View>(scaleRatingView, R.id.leftSeparator)
					?: throw NullPointerException("Missing required view with ID: " + scaleRatingView.resources.getResourceName(R.id.leftSeparator))
			val rangeTextView = ViewBindings.findChildViewById<TextView>(scaleRatingView, R.id.rangeTextView)
					?: throw NullPointerException("Missing required view with ID: " + scaleRatingView.resources.getResourceName(R.id.rangeTextView))
			val rightSeparator = ViewBindings.findChildViewById<View>(scaleRatingView, R.id.rightSeparator)
					?: throw NullPointerException("Missing required view with ID: " + scaleRatingView.resources.getResourceName(R.id.rightSeparator))

			(scaleRatingView as ConstraintLayout).let {
				// With three slices, row 0 hides its left separator, row 2 hides its right one,
				// and row 1 shows both. A single slice hides both.
				leftSeparator.visibility = if (index == 0) View.GONE else View.VISIBLE

				rangeTextView.setText(value.range, TextView.BufferType.SPANNABLE)
				categoryTextView.setText(value.category, TextView.BufferType.SPANNABLE)
				gradientImageView.setImageDrawable(gradientDrawable)

				rightSeparator.visibility = if (index == notNullModel.slices.size - 1) View.GONE else View.VISIBLE

				// The inflated root must be a ConstraintLayout, or the cast above throws.
				container.addView(it)
			}
		}
	}
}
