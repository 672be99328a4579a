/*
 * Describes one row made of an optional left icon, optional text and an optional right icon or
 * drawable, with click handling and two accessibility strings. The type getter tells a renderer to
 * use the ImageTextIcon layout.
 */
package app.component

import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntRange
import androidx.annotation.StyleRes
import com.emburse.allianz.travel.R
import ui.padding.Padding

/**
 * Equality is generated over every constructor value, including the click lambda. Rows built with
 * distinct lambda instances therefore never compare equal, even when their content matches.
 */
data class ComponentImageTextIconViewModel(
    override val id: String,
    val padding: Padding = Padding(
        right = 24,
        bottom = 14,
        top = 14,
        left = 24
    ),
    @DrawableRes val leftIcon: Int? = null,
    @ColorRes val leftIconColor: Int? = null,
    val leftIconSize: Int? = null,
    val text: String? = null,
    @IntRange(from = View.TEXT_ALIGNMENT_GRAVITY.toLong(), to = View.TEXT_ALIGNMENT_TEXT_END.toLong())
    val textAlignment: Int = View.TEXT_ALIGNMENT_TEXT_END,
    @StyleRes val textStyle: Int = R.style.DSFontL1,
    @ColorRes val textColor: Int = R.color.MainText,
    
    @DrawableRes val rightIcon: Int? = null,
    @ColorRes val rightIconColor: Int? = R.color.Indication,
    val rightDrawable: Drawable? = null,
    val rightIconSize: Int? = null,

    val onClickListener: ((View) -> Unit)? = null,
    val contentDescription: String,
    val mainActionMessage: String
) : ComponentViewModel {
    /**
     * This is declared in the body rather than the constructor, so it stays out of the generated
     * equals, hashCode, copy and toString.
     */
    override val type: ComponentType
        get() = ComponentType.ImageTextIcon
}
