/*
 * Describes a divider row by line color, background color and padding; every field except the id
 * has a default, so only the id is required.
 */
package app.component

import androidx.annotation.ColorRes
import com.emburse.allianz.travel.R
import ui.padding.Padding

data class ComponentDividerViewModel(
    override val id: String,
    @ColorRes val color: Int = R.color.Divider,
    @ColorRes val backgroundColor: Int = R.color.white,
    val padding: Padding = Padding(24, 0, 24, 0)
) : ComponentViewModel {

    override val type: ComponentType
        get() = ComponentType.Divider
}
