/*
 * Describes an icon and an optional sub-icon, each with a color int rather than a resource,
 * aligned by default with Gravity.CENTER_HORIZONTAL.
 */
package app.component

import android.view.Gravity
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

data class ComponentIconViewModel(
    override val id: String = "icon",
    @DrawableRes
    val icon: Int,
    @ColorInt
    val iconColor: Int,
    @DrawableRes
    val subIcon: Int?,
    @ColorInt
    val subIconColor: Int?,
    val alignment: Int = Gravity.CENTER_HORIZONTAL
) : ComponentViewModel {
    override val type: ComponentType
        get() = ComponentType.Icon
}
