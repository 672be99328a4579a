/*
 * Describes a row with a left icon, a main text, a secondary details text and a switch with its
 * own color. Switch clicks reach onSwitchClickListener as a Boolean named isChecked. The type
 * getter selects the ImageTextSwitch layout.
 */
package app.component

import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntRange
import androidx.annotation.StyleRes
import ui.padding.Padding
import com.emburse.allianz.travel.R

/**
 * leftIcon, leftIconColor, text, detailsText and onSwitchClickListener have no defaults. Every
 * caller must pass them explicitly, even when the value is null.
 */
data class ComponentImageTextSwitchViewModel(
    override val id: String,
    val enabled: Boolean,
    val padding: Padding = Padding(
        right = 24,
        bottom = 14,
        top = 14,
        left = 24
    ),
    @DrawableRes val leftIcon: Int?,
    @ColorRes val leftIconColor: Int?,
    val leftIconSize: Int? = null,
    val text: String?,
    @IntRange(from = View.TEXT_ALIGNMENT_GRAVITY.toLong(), to = View.TEXT_ALIGNMENT_TEXT_END.toLong())
    val textAlignment: Int = View.TEXT_ALIGNMENT_TEXT_END,
    @StyleRes val textStyle: Int = R.style.DSFontL1,
    @ColorRes val textColor: Int = R.color.MainText,
    
    val detailsText: String?,
    @IntRange(from = View.TEXT_ALIGNMENT_GRAVITY.toLong(), to = View.TEXT_ALIGNMENT_TEXT_END.toLong())
    val detailsTextAlignment: Int = View.TEXT_ALIGNMENT_TEXT_END,
    @StyleRes val detailsTextStyle: Int = R.style.DSFontL1,
    @ColorRes val detailsTextColor: Int = R.color.SupportText,
    
    @ColorRes val switchColor: Int? = R.color.Indication,
    
    val onSwitchClickListener: ((isChecked: Boolean) -> Unit)?,
    val contentDescription: String,
    val actionMessageDetail: String
) : ComponentViewModel {
    /**
     * Kept out of the constructor, so it takes no part in equality or copy.
     */
    override val type: ComponentType
        get() = ComponentType.ImageTextSwitch
}
