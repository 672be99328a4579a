package app.theme

import androidx.compose.foundation.LocalIndication
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import app.ui.systembars.SystemBarsStyler
import app.ui.systembars.ThemeColorsProvider
import app.ui.systembars.setStatusBarStyleWithDefaults
import theming.BaseColors
import theming.LocalThemeState
import theming.ThemeState

/**
 * Sets up the [CompositionLocal]s for the theme: a remembered [ThemeState] kept in sync with the
 * given one, the content alpha, the click indication and the typography. The status bar is made
 * transparent and [content] is composed with the body text style of the typography.
 */
@Composable
fun EmburseGoTheme(
	themeState: ThemeState = LocalThemeState.current,
	typography: EmburseTypography = LocalTypography.current,
	content: @Composable () -> Unit
) {
	// Remembered once, so everything below keeps the same state object across recompositions.
	val state = remember {
		ThemeState(
			roadmapColors = themeState.getRoadmapColors(),
			legacyColors = themeState.legacyColors.value as BaseColors,
			designSystemColors = themeState.getDesignSystemColors(),
			isLightTheme = themeState.isLightTheme(),
		)
	}

	// Copied on every recomposition, because the remember block above never reruns when themeState
	// changes.
	state.roadmapColors.value = themeState.getRoadmapColors()
	state.legacyColors.value = themeState.legacyColors.value as BaseColors
	state.designSystemColors.value = themeState.getDesignSystemColors()
	state.isLightTheme.value = themeState.isLightTheme()

	// Remembered, so the same indication is provided on each recomposition.
	@Suppress("DEPRECATION_ERROR")
	val indication = rememberRipple()

	val systemBarsStyler: SystemBarsStyler = ThemeColorsProvider.provideSystemBarsStyler()

	// Runs after each successful composition, so the status bar is only restyled once the UI
	// actually commits.
	SideEffect {
		systemBarsStyler.setStatusBarStyleWithDefaults(
			statusBarColor = Color.Transparent,
		)
	}

	CompositionLocalProvider(
		//Theme state for everything composed below
		LocalThemeState provides state,
		//Overrides the content alpha with the high emphasis value
		LocalContentAlpha provides ContentAlpha.high,
		//On click indication for every component below
		LocalIndication provides indication,
		//All of our type definitions for the theme that will be applied!
		LocalTypography provides typography,
	) {
		// bodySmall becomes the default style for any text below that is given none.
		ProvideTextStyle(value = typography.bodySmall) {
			content()
		}
	}
}
