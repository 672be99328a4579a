/*
 * Binds a suggestion card: a title, details, two labelled buttons and a close button. Each
 * button's view is paired with its label in a FrameMessageBinding, which is rebuilt on every bind.
 * That wrapper is what the model's button actions receive. The close button is shown only when the
 * model has a close action, and that action receives the primary button's wrapper.
 */
package app.binding2

import android.content.Context
import android.view.View
import android.widget.TextView
import app.binding.FrameMessageBinding
import app.binding.SuggestionButtonsCardBinding
import app.component.SuggestionButtonsCardViewModel
import com.emburse.allianz.travel.R

/** Suggestion card: title, details, a primary and a secondary button and a close button. */
class ResetBinder(val binding: SuggestionButtonsCardBinding, val context: Context) : BaseViewHolder<Any>(binding) {

    override fun bind(item: Any) {
        val model = item as SuggestionButtonsCardViewModel
        showText(binding.cardTextTitle, model.title, model.titleTextStyle, model.titleTextColor, model.titleTextAlignment)
        showText(binding.cardTextSubtitle, model.detailsText, model.detailsTextStyle, model.detailsTextColor, model.detailsTextAlignment)
        // The label view is looked up by id under the card's root view and paired with its button.
        val primary = FrameMessageBinding(binding.primaryButton, binding.rootView.findViewById(R.id.primaryButtonText))
        val secondary = FrameMessageBinding(binding.secondaryButton, binding.rootView.findViewById(R.id.secondaryButtonText))
        primary.messageText.text = model.primaryButtonText
        secondary.messageText.text = model.secondaryButtonText
        binding.primaryButton.setOnClickListener { model.primaryButtonAction?.invoke(primary) }
        binding.secondaryButton.setOnClickListener { model.secondaryButtonAction?.invoke(secondary) }
        val close = binding.rootView.findViewById<View>(R.id.closeButton)
        // With no close action the button is hidden, but it still gets a listener, and that
        // listener does nothing.
        close.visibility = if (model.closeButtonAction == null) View.GONE else View.VISIBLE
        close.setOnClickListener { model.closeButtonAction?.invoke(primary) }
    }

    private fun showText(view: TextView, text: String, style: Int, color: Int?, alignment: Int) {
        view.text = text
        view.setTextAppearance(style)
        // The colour is used as a colour value, not a resource. A null colour keeps whatever
        // colour the style set.
        color?.let { view.setTextColor(it) }
        view.gravity = alignment
    }
}
