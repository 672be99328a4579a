/*
 * Shows the answer to the FAQ question chosen on the overview screen, reading it from the
 * overview-scoped FaqViewModel. Back clicks and a missing selection both send BackClicked to the
 * detail view model. When that view model emits NavigateBack, the screen clears the shared
 * selection and navigates up.
 */
package app.faq.questiondetail

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.faq.overview.FaqOverviewRoute
import app.ui.accessibility.setEdgeToEdge
import app.ui.systembars.ThemeColorsProvider
import app.ui.systembars.setStatusBarStyle
import com.ixsatix.travel.mobileui.compose.features.faq.FaqViewModel
import com.ixsatix.travel.mobileui.compose.features.faq.questionDetail.viewModel.FaqQuestionDetailViewModel
import theming.ThemeColorsLocal

class FaqQuestionDetailScreen(private val navController: NavHostController) : AnimatedDestinationScreen() {

    @Composable
    override fun AnimatedVisibilityScope.Content(backStackEntry: NavBackStackEntry) {

        val context = LocalContext.current
        context.setEdgeToEdge()

        val systemBarsStyler = ThemeColorsProvider.provideSystemBarsStyler()
        val isLight = ThemeColorsLocal.current.isLightTheme()

        // SideEffect reruns after every recomposition, so a theme change reapplies the style with
        // the current isLight value.
        SideEffect {
            systemBarsStyler.setStatusBarStyle(Color.Transparent, isLight)
        }

        // getBackStackEntry throws if the overview route is not on the back stack, so this screen
        // must be reached through it.
        val faqBackStackEntry = remember(backStackEntry) {
            navController.getBackStackEntry(FaqOverviewRoute.route)
        }
        // Scoping to the overview entry yields the same instance the overview uses, which is how
        // the selection is shared.
        val faqViewModel = hiltViewModel<FaqViewModel>(faqBackStackEntry)

        val questionDetailViewModel = hiltViewModel<FaqQuestionDetailViewModel>(backStackEntry)
        val selectedQuestion = faqViewModel.state.selectedQuestion

        // Keyed on Unit, this collection starts once when the screen enters composition and is
        // cancelled when it leaves. It sits above the early return, so it is also set up when
        // nothing is selected.
        LaunchedEffect(Unit) {
            questionDetailViewModel.eventFlow.collect { event ->
                when (event) {
                    FaqQuestionDetailViewModel.Effect.NavigateBack -> {
                        faqViewModel.state = faqViewModel.state.copy(selectedQuestion = null) // clear the selected question
                        navController.navigateUp()
                    }
                }
            }
        }

        // Nothing selected: leave the screen
        if (selectedQuestion == null) {
            // The event is sent from an effect rather than directly during composition, and the
            // return skips drawing any content.
            LaunchedEffect(Unit) {
                questionDetailViewModel.handleUiEvent(FaqQuestionDetailViewModel.UiEvent.BackClicked)
            }
            return
        }

        Surface(
            modifier = Modifier
                .background(Color.White)
        ) {
            FaqQuestionDetailScreen(
                answer = selectedQuestion,
                onBackClick = {
                    questionDetailViewModel.handleUiEvent(FaqQuestionDetailViewModel.UiEvent.BackClicked)
                })
        }
    }
}
