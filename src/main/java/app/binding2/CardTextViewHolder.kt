/*
 * Binds a card row from a CardTextViewModel: the texts, a logo image or an initials fallback, card
 * styling, and accessibility on the root.
 */
package app.binding2

import android.content.Context
import android.view.View
import app.binding.CardTextBinding
import app.component.CardTextViewModel
import app.di.DimenUtils
import app.extensions.loadImage
import app.accessibility.setAccessibilityImportance

data class CardTextViewHolder(
    val binding: CardTextBinding,
    val context: Context
) : BaseViewHolder<Any>(binding) {

    override fun bind(data: Any) {
        data as CardTextViewModel
        binding.title.text = data.title
        binding.subtitle.text = data.subtitle

        val url = data.logoUrl
        // Image and initials are mutually exclusive: a null or empty logo URL shows the initials
        // text instead.
        if (url.isNullOrEmpty()) {
            binding.cardImage.visibility = View.GONE
            binding.cardInitials.visibility = View.VISIBLE
            binding.cardInitials.text = data.cardInitials
        } else {
            binding.cardImage.visibility = View.VISIBLE
            binding.cardInitials.visibility = View.GONE
            binding.cardImage.loadImage(url, null)
        }

        val ctx = context

        with(binding.card) {
            // A null cardColor leaves the card's current background color untouched.
            data.cardColor?.let { colorId ->
                setCardBackgroundColor(ctx.getColor(colorId))
            }
            // Elevation is used as given, while the corner radius goes through DimenUtils.toPx
            // first.
            cardElevation = data.cardElevation.toFloat()
            radius = DimenUtils.toPx(data.cardCornerRadius, ctx).toFloat()
        }
        with(binding.root) {
            // The root carries the model's description and accessibility importance for the whole
            // card.
            setAccessibilityImportance(data.importantForAccessibility)
            contentDescription = data.contentDescription
        }
    }

    override fun toString(): String =
        "ComponentCardTextViewHolder(binding=$binding, context=$context)"
}
