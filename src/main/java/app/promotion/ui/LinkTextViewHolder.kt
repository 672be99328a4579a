package app.promotion.ui

import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.Gravity
import android.view.View
import android.widget.TextView
import app.analytics3.TripNavigationListener
import app.promotion2.PromotionSliceParagraphViewModel as PromotionSliceParagraph
import app.web.ClickableLinkMovementMethod
import com.emburse.allianz.travel.R

/**
 * Renders a paragraph of HTML with clickable links and optional color, size and alignment from the
 * slice.
 */
class LinkTextViewHolder(containerView: View, val analyticsRepo: TripNavigationListener) : ContainerViewHolder(containerView)  {
	override fun bind(model: Any) {
		val notNullModel = model as PromotionSliceParagraph

		val context = containerView.context
		val textView = containerView.findViewById<TextView>(R.id.textView)

		//Attempt to apply colors and formatting from the slice model
		val textColor = notNullModel.textColor
		if (textColor != null) {
			textView.setTextColor(textColor)
		} else {
			textView.setTextColor(context.getColor(R.color.black))
		}

		val fontSize = notNullModel.fontSize
		if (fontSize != null) {
			textView.setTextSize(fontSize.toFloat())
		} else {
			// The one-argument setTextSize is in sp, so the default is 16sp.
			textView.setTextSize(16f)
		}

		val alignment = notNullModel.alignment
		if (alignment != null) {
			textView.gravity = alignment
		} else {
			textView.gravity = Gravity.LEFT
		}

		//Use Html in order to associate `<a>` links with proper android `URL` Span types
		val spanned = Html.fromHtml(notNullModel.text, Html.FROM_HTML_MODE_LEGACY)
		// Captured before Linkify runs, because addLinks removes existing URLSpans from the text
		// it links.
		val urls = spanned.getSpans(0, spanned.length, URLSpan::class.java)
		val spannedString = SpannableString(spanned)

		//The Html parser does not link plain web addresses, so we must relinkify the text
		Linkify.addLinks(spannedString, Linkify.WEB_URLS)

		//Put the original `<a>` spans back next to the Linkify supplied `URL` Spans
		for (url in urls) {
			// The offsets come from the parsed text, which holds the same characters as the copy.
			spannedString.setSpan(url, spanned.getSpanStart(url), spanned.getSpanEnd(url), 0)
		}

		textView.text = spannedString

		//Report link clicks through the movement method of the text view
		textView.movementMethod = ClickableLinkMovementMethod(LinkClickListener(notNullModel, this))
	}
}
