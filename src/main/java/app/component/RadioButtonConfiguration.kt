/*
 * Bundles radio button styling: selected and unselected colours, text style and colour, padding,
 * top margin, and the drawable used for each button state.
 */
package app.component

import com.emburse.allianz.travel.R
import ui.padding.Padding

data class RadioButtonConfiguration(
    val selectedColor:Int = R.color.black,
    val unselectedColor: Int = R.color.Action,
    val textStyle:Int = R.style.DSFontP1,
    val textColor:Int = R.color.MainText,
    val padding: Padding = Padding(left = 16),
    val marginTop:Int = 28,
    val customIcons:Boolean = true,
    val checkedIcon:Int = R.drawable.emburse_radiobutton_checked,
    val uncheckedIcon:Int = R.drawable.emburse_radiobutton_unchecked,
    val pressedIcon:Int = R.drawable.emburse_radiobutton_pressed,
    val disabledIcon:Int = R.drawable.emburse_radiobutton_unchecked
)
