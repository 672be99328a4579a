/*
 * Renders the sign-in AnimatedButton, with height, corner radius and text taken from resources and
 * colour and type style taken from the current theme locals, and passes state through unchanged.
 */
package app.login.compose

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.theme.LocalTypography
import app.ui.button.ButtonState
import app.ui.button.AnimatedButton
import com.emburse.allianz.travel.R
import theming.ThemeColorsLocal.LocalThemeState

/**
 * Sign-in button that is always wired to a click handler, but the handler only calls
 * onLoginButtonClicked while state is ButtonState.Idle.
 */
@Composable
fun LoginAnimatedButton(
    state: ButtonState,
    onLoginButtonClicked: () -> Unit
) {
    AnimatedButton(
        modifier = Modifier.height(dimensionResource(id = R.dimen.Button1Height)),
        text = stringResource(id = R.string.SignIn),
        textStyle = with(LocalTypography.current) {
            // Copies titleLarge from the current typography and overrides only its colour, to
            // white.
            titleLarge.copy(color = Color.White)
        },
        color = with(LocalThemeState.current) {
            // The colour is read from the theme state local, so a change to that local recomposes
            // the button with the new colour.
            getRoadmapColors().button
        },
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.ButtonRoundedCorners)),
        state = state,
        onButtonClick = {
            if (state == ButtonState.Idle) {
                onLoginButtonClicked()
            }
        }
    )
}
