/*
 * Describes a checkbox with header and subheader text, each with its own style and colour
 * defaults. It reports ComponentType.Checkbox and a comparator built from itself, and it carries
 * an optional callback that receives a Boolean.
 */
package app.component

import com.emburse.allianz.travel.R
import ui.padding.Padding

data class CheckboxViewModel(
        override val id: String,
        var isChecked: Boolean,
        val checkboxColor: Int = R.color.LabelColor,
        val headerText: CharSequence?,
        val headerTextStyle: Int = R.style.DSFontH4,
        val headerTextColor: Int = R.color.MainText,
        val subHeaderText: CharSequence?,
        val subHeaderTextStyle: Int = R.style.DSFontL2,
        val subHeaderTextColor: Int = R.color.MainText,
        val backgroundColor: Int?,
        val textAlignment: Int = 3,
        val padding: Padding,
        val enabled: Boolean,
        val onClickListener: ((Boolean) -> Unit)?
) : ComponentViewModel {
    override val type: ComponentType
        get() = ComponentType.Checkbox


    override val comparator: String
        get() = ComponentViewModel.ComparatorHelper.comparatorOf(this)

    override fun toString(): String =
        "ComponentCheckboxViewModel(id=$id, isChecked=$isChecked, checkboxColor=$checkboxColor" +
                ", headerText=$headerText, headerTextStyle=$headerTextStyle, headerTextColor=$headerTextColor" +
                ", subHeaderText=$subHeaderText, subHeaderTextStyle=$subHeaderTextStyle" +
                ", subHeaderTextColor=$subHeaderTextColor, backgroundColor=$backgroundColor" +
                ", textAlignment=$textAlignment, padding=$padding, enabled=$enabled" +
                ", onClickListener=$onClickListener)"

}
