/*
 * Rebuilds a radio group from its model on every bind. Padding and background go on the root, the
 * existing buttons are removed, and one RadioButton per element is created, tinted, optionally
 * given a state-based drawable and added in element order. Each button's id is its element index,
 * which RadioSelectionListener uses to map a check back to an element.
 */
package app.binding2

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.StateListDrawable
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.compose.runtime.internal.StabilityInferred
import app.binding.RadioGroupBinding
import app.component.ComponentRadioGroupViewModel
import app.di.DimenUtils
import app.icons.DrawableStates
import com.emburse.allianz.travel.R

@StabilityInferred(parameters = 0)
class RadioGroupViewHolder(val binding: RadioGroupBinding, val context: Context) :
    BaseViewHolder<Any>(binding) {

    override fun bind(item: Any) {
        val model = item as ComponentRadioGroupViewModel

        with(binding) {
            // Without model padding, the root keeps the padding it already has.
            model.padding?.let { padding ->
                root.setPadding(
                    DimenUtils.dpToPx(padding.left, context), DimenUtils.dpToPx(padding.top, context),
                    DimenUtils.dpToPx(padding.right, context), DimenUtils.dpToPx(padding.bottom, context)
                )
            }

            val backgroundColor = model.backgroundColor
            // A null background color falls back to transparent for the root.
            root.setBackgroundColor(context.getColor(backgroundColor ?: android.R.color.transparent))

            // The listener is detached first because clearCheck reports -1 to it, and the old
            // listener would then look up element -1.
            radioGroup.setOnCheckedChangeListener(null)
            radioGroup.clearCheck()
            radioGroup.removeAllViews()

            with(model.buttonsConfiguration) {
                // ColorStateList rows are matched in order: the first applies to unchecked buttons
                // and gives unselectedColor, the second to checked ones and gives selectedColor.
                val states = arrayOf(
                    intArrayOf(-android.R.attr.state_checked),
                    intArrayOf(android.R.attr.state_checked),
                )

                val colors = intArrayOf(
                    context.getColor(unselectedColor),
                    context.getColor(selectedColor)
                )

                val colorStateList = ColorStateList(states, colors)

                model.elements.forEachIndexed { index, element ->
                    val button = RadioButton(context).apply {
                        // The index becomes the id: the third element gets id 2, which
                        // RadioSelectionListener turns back into elements[2].
                        id = index
                        isChecked = element.isChecked
                        text = element.id
                        setTextAppearance(textStyle)
                        setTextColor(context.getColor(textColor))
                        buttonTintList = colorStateList
                        // Button padding is passed through as pixels, while marginTop below is
                        // converted from dp.
                        setPadding(padding.left, padding.top, padding.right, padding.bottom)

                    }

                    val layoutParams =
                        RadioGroup.LayoutParams(
                            RadioGroup.LayoutParams.MATCH_PARENT,
                            RadioGroup.LayoutParams.WRAP_CONTENT
                        )
                    layoutParams.topMargin = DimenUtils.dpToPx(marginTop, context)

                    val drawable = if (customIcons) {
                        val checkedDrawable = context.getDrawable(checkedIcon)
                        val uncheckedDrawable = context.getDrawable(uncheckedIcon)
                        context.getDrawable(checkedIcon)
                        context.getDrawable(uncheckedIcon)
                        val checkedPressedDrawable = context.getDrawable(checkedPressedIcon)
                        val uncheckedPressedDrawable = context.getDrawable(uncheckedIcon)

                        // A StateListDrawable uses the first added entry whose states match, so
                        // the pressed entry takes precedence over the checked and unchecked ones.
                        StateListDrawable().apply {
                            checkedPressedDrawable?.let { addState(DrawableStates.PRESSED_STATE, it) }
                            checkedDrawable?.let { addState(DrawableStates.CHECKED_STATE, it) }
                            uncheckedDrawable?.let { addState(DrawableStates.UNCHECKED_STATE, it) }
                            uncheckedPressedDrawable?.let { addState(DrawableStates.ENABLED_STATE, it) }
                        }
                    } else null
                    // Without custom icons the button keeps its default drawable.
                    drawable?.let { button.buttonDrawable = it }
                    button.setBackgroundColor(context.getColor(R.color.transparent))

                    radioGroup.addView(button, layoutParams)
                }
            }

            // Attached only after all buttons are added, so checks restored from isChecked during
            // addView report no selection; if two elements are checked, the later one stays
            // checked.
            binding.radioGroup.setOnCheckedChangeListener(RadioSelectionListener(model))
            backgroundColor?.let { binding.radioGroup.setBackgroundColor(context.getColor(it)) }
        }
    }
}
