/*
 * Lays out the question detail screen. A Scaffold is inset for the status and navigation bars and
 * holds a top bar with the FAQ title and a Back action. Its body is a scrolling column with the
 * question above its answer. The scaffold's top padding is applied before verticalScroll, so the
 * content starts below the bar. The 24 dp padding comes after the scroll, so it lies inside the
 * scrolled area and moves with the text.
 */
package app.faq.questiondetail

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.colors
import app.theme.typography
import appbar.BrandedTopAppBar
import appbar.TopAppBarConfiguration
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.compose.features.faq.overview.viewModel.FaqCategory
import theming.ThemeColorsLocal

/**
 * One FAQ question and its answer under the FAQ tool bar. System back and the bar's back action
 * both call [onBackClick].
 */
@Composable
fun FaqQuestionDetailScreen(
    answer: FaqCategory.FaqItem,
    onBackClick: () -> Unit,
) {
    // Takes the system back press while this screen is composed, so back runs onBackClick instead
    // of the default back handling.
    BackHandler { onBackClick() }
    // The title colour comes from the brand colours held in the theme state composition local,
    // read during composition.
    val headerColor = ThemeColorsLocal.LocalThemeState.current.brandColors.headerColor()
    // The system bar insets sit on the Scaffold itself, so both the top bar and the body stay
    // clear of the status and navigation bars.
    Scaffold(
        modifier = Modifier
            .statusBarsPadding()
            .navigationBarsPadding(),
        topBar = {
            BrandedTopAppBar(
                configuration = TopAppBarConfiguration(
                    title = stringResource(id = R.string.FAQ),
                    textColor = headerColor,
                    leftAction = TopAppBarConfiguration.TopBarAction(
                        actionName = stringResource(id = R.string.Back),
                        action = { onBackClick() }
                    )
                )
            )
        },
        content = { scaffoldPadding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = scaffoldPadding.calculateTopPadding())
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 24.dp, vertical = 24.dp)
            ) {
                // Heading semantics let screen reader users jump to the question as a heading.
                Text(
                    modifier = Modifier.semantics { heading() },
                    text = answer.question,
                    color = colors.designSystem.mainText,
                    style = typography.subtitle1.copy(fontWeight = FontWeight.W500)
                )
                // The 16 dp top padding separates the answer from the question above it.
                Text(
                    modifier = Modifier.padding(top = 16.dp),
                    text = answer.answer,
                    color = colors.designSystem.supportText,
                    style = typography.body1
                )
            }
        })
}
