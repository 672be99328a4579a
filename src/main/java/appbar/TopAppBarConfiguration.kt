package appbar

import com.emburse.allianz.travel.R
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

    /** A bar with no background colour of its own (Color.Unspecified; BrandedTopAppBar fills in the brand colour). */
    constructor(title: String, textColor: Color, leftAction: Action?) :
        this(title, textColor, Color.Unspecified, leftAction)

    companion object {
        /** A visible bar button with the default help icon, in white. */
        @Suppress("FunctionName")
        fun TopBarAction(actionName: String, action: () -> Unit): Action =
            Action(actionName = actionName, action = action)
    }

    data class Action(
        val visible: Boolean = true,
        val actionName: String,
        val icon: Int = R.drawable.ui_icon_help_with_circle,
        val iconColor: Color = Color.White,
        val action: () -> Unit,
    )
}
