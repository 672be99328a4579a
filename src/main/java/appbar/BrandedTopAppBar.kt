package appbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.isSpecified
import theming.ThemeColorsLocal

/** [AppTopAppBar] whose background is the brand colour unless the configuration sets one. */
@Composable
fun BrandedTopAppBar(
    modifier: Modifier = Modifier,
    configuration: TopAppBarConfiguration,
) {
    val background = configuration.backgroundColor.takeIf { it.isSpecified }
        ?: ThemeColorsLocal.current.brandColors.headerColor()
    AppTopAppBar(modifier = modifier, configuration = configuration.copy(backgroundColor = background))
}
