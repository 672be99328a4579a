/*
 * Describes a clickable row with optional left and right icons, a hint line and a main text, each
 * with its own alignment, style and color, plus click handlers and accessibility settings.
 */
package app.component

import android.graphics.drawable.Drawable
import android.view.View
import com.emburse.allianz.travel.R
import ui.padding.Padding

data class ComponentIconTextButtonViewModel(
    override val id: String,
    val padding: Padding = Padding(20, 20, 20, 20),
    val leftIcon: Int? = null,
    val leftIconColor: Int? = R.color.Action,
    val leftIconSize: Int = 20,
    val hintText: String? = null,
    val hintTextAlignment: Int = 3,
    val hintTextStyle: Int = R.style.DSFontL2,
    val hintTextColor: Int = R.color.SupportText,
    val text: String? = null,
    val textAlignment: Int = 3,
    val textStyle: Int = R.style.DSFontL1,
    val textColor: Int = R.color.MainText,
    val rightIcon: Int? = null,
    val rightIconColor: Int? = R.color.Indication,
    val rightDrawable: Drawable? = null,
    val rightIconSize: Int = 20,
    val onLeftIconClickListener: (() -> Unit)? = null,
    val onRightIconClickListener: (() -> Unit)? = null,
    val onClickListener: ((View) -> Unit)? = null,
    val importantForAccessibility: Boolean = true,
    val contentDescription: String? = null,
    val mainActionMessage: String? = null,
    val leftIconContentDescription: String? = null,
    val isLeftIconImportantForAccessibility: Boolean = false,
    val rightIconContentDescription: String? = null,
    val isRightIconImportantForAccessibility: Boolean = false
) : ComponentViewModel {
    override val type: ComponentType
        get() = ComponentType.TextButton
}
