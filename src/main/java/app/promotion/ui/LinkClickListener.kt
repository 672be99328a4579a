/*
 * Handles any link tap in a paragraph by sending the slice's link-tap event, if set, to the
 * holder's analytics repository; the tapped link itself is ignored.
 */
package app.promotion.ui

import app.promotion2.PromotionSliceParagraphViewModel as PromotionSliceParagraph
import app.web.ClickableLinkMovementMethod

class LinkClickListener(
		private val model: PromotionSliceParagraph,
		private val holder: LinkTextViewHolder) : ClickableLinkMovementMethod.OnLinkClickListener{

	override fun onLinkClick(link: String?) {
		model.analyticsLinkTapEvent?.let { event ->
			holder.analyticsRepo.onResultReceived(event)
		}
	}
}
