/*
 * Describes an inline error: icon, message text, text style, color resource, alignment and
 * padding.
 */
package app.component

import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import com.emburse.allianz.travel.R
import ui.padding.Padding

/**
 * Only text and padding have no defaults, so every caller must supply both.
 */
data class ComponentContextualErrorViewModel(
    override val id: String = "Error",
    val icon: Int = R.drawable.ic_notification_status_warning,
    val text: CharSequence,
    @StyleRes
    val textStyle: Int = R.style.DSFontL2,
    @ColorRes
    val contentColor: Int = R.color.Error,
    val alignment: Int = 3,
    val padding: Padding
) : ComponentViewModel {
    override val type: ComponentType
        get() = ComponentType.ContextualError
}
