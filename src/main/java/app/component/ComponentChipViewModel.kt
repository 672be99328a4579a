/*
 * Holds one chip's data: an optional drawable icon, a label, a color int, a mutable enabled flag
 * and an optional selection callback.
 */
package app.component

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

data class ComponentChipViewModel(
    override val id: String,
    @DrawableRes val icon: Int?,
    val text: String,
    @ColorInt val color: Int,
    var enabled: Boolean,
    val selectedHandler: ((Boolean) -> Unit)?
) : ComponentViewModel {
    override val type: ComponentType
        get() = ComponentType.Chip
}
