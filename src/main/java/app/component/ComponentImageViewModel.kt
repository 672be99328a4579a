/*
 * Describes one tinted drawable with a size in dip, a Gravity alignment, an accessibility flag
 * that defaults to false and an optional description. The type getter selects the Image layout.
 */
package app.component

import android.view.Gravity
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntRange
import com.emburse.allianz.travel.R

data class ComponentImageViewModel(
    override val id: String,
    @DrawableRes val image: Int,
    @ColorRes val imageColor: Int = R.color.black,
    val imageSizeDip: Int,
    @IntRange(from = Gravity.CENTER.toLong(), to = Gravity.TOP.toLong())
    val alignment: Int = Gravity.CENTER,
    val importantForAccessibility: Boolean = false,
    val contentDescription: String? = null
) : ComponentViewModel {
    override val type: ComponentType
        get() = ComponentType.Image
}
