/*
 * Binds a rounded button row. The text colour, the background tint, the minimum height from the
 * size and the enabled state all come from the model. A tap runs the model's action with this
 * row's binding.
 */
package app.binding2

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import app.binding.FrameMessageBinding
import app.component.ButtonViewModel
import com.emburse.allianz.travel.R

/** Button row: a rounded button, solid in the model's colour or plain, that runs its action. */
class RoundedButtonViewHolder(val binding: FrameMessageBinding, val context: Context) :
    BaseViewHolder<Any>(binding) {

    override fun bind(item: Any) {
        val model = item as ButtonViewModel
        with(binding.messageText) {
            text = model.text
            setTextColor(model.textColor)
            setBackgroundResource(R.drawable.rounded_button)
            // A solid kind's colour is used directly as a colour value. The default kind uses a
            // transparent colour resource, so only the rounded shape remains.
            backgroundTintList = when (val kind = model.kind) {
                is ButtonViewModel.ButtonKind.SolidKind -> ColorStateList.valueOf(kind.color)
                ButtonViewModel.ButtonKind.DefaultKind -> ColorStateList.valueOf(context.getColor(R.color.transparent))
            }
            // Large buttons use the first button height. Every other size uses the second.
            minHeight = context.resources.getDimensionPixelSize(
                if (model.size == ButtonViewModel.ButtonSize.Large) R.dimen.Button1Height else R.dimen.Button2Height
            )
            isEnabled = model.enabled
            alpha = if (model.enabled) 1.0f else 0.5f
            importantForAccessibility =
                if (model.importantForAccessibility) View.IMPORTANT_FOR_ACCESSIBILITY_YES else View.IMPORTANT_FOR_ACCESSIBILITY_NO
            contentDescription = model.contentDescription
            // The enabled check reads the model when the tap happens, not when the row was bound.
            setOnClickListener { if (model.enabled) model.action?.invoke(binding) }
        }
    }
}
