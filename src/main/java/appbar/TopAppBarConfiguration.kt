package appbar

import androidx.compose.ui.graphics.Color

/**
 * leftAction has no default, so every caller must pass it explicitly, even when null.
 */
data class TopAppBarConfiguration(
    val title: String,
    val textColor: Color = Color.White,
    val backgroundColor: Color,
    val leftAction: Action?,
    val firstRightAction: Action? = null,
    val secondRightAction: Action? = null,
    val thirdRightAction: Action? = null
) {

    data class Action(
        val visible: Boolean = true,
        val actionName: String,
        val icon: Int = R.drawable.ui_icon_help_with_circle,
        val iconColor: Color = Color.White,
        val action: () -> Unit,
    )
}
