/*
 * Binds a TextViewModel, cast from Any on each bind, into a text overlay row: text, style, colour,
 * alignment and accessibility on the message view, and dp padding and a background on the root.
 */
package app.binding2

import android.content.Context
import android.graphics.Color
import android.view.View
import app.binding.FrameTextOverlayBinding
import app.component.TextViewModel
import app.util2.dpToPx

/** Text row: text in the model's text appearance and colour, aligned and padded (dp) as given. */
class StyledTextViewHolder(val binding: FrameTextOverlayBinding, val context: Context) :
    BaseViewHolder<Any>(binding) {

    override fun bind(item: Any) {
        val model = item as TextViewModel
        with(binding.messageText) {
            text = model.text
            // The appearance is applied first because a text appearance can carry its own colour,
            // so the colour set on the next line wins.
            setTextAppearance(model.textStyle)
            setTextColor(context.getColor(model.textColor))
            gravity = model.alignment
            importantForAccessibility =
                if (model.importantForAccessibility) View.IMPORTANT_FOR_ACCESSIBILITY_YES else View.IMPORTANT_FOR_ACCESSIBILITY_NO
            contentDescription = model.contentDescription
        }
        val padding = model.padding
        binding.rootView.setPadding(
            px(padding.left), px(padding.top), px(padding.right), px(padding.bottom)
        )
        // A null background colour resets the row to transparent, so a recycled row does not keep
        // an earlier model's colour.
        model.backgroundColor?.let { binding.rootView.setBackgroundColor(context.getColor(it)) }
            ?: binding.rootView.setBackgroundColor(Color.TRANSPARENT)
    }

    private fun px(dp: Int) = dpToPx(context, dp.toFloat()).toInt()
}
