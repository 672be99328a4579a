/*
 * Renders a full-screen EULA acceptance overlay from the UI state of an injected view model. The
 * state is collected as Compose state, so each new emission recomposes the screen. A disclaimer
 * string is built with a tagged, styled agreement phrase and passed to AcceptEulaLayout. Checkbox,
 * button and disclaimer taps are each turned into an event for handleUIEvent. A second sliding
 * panel, EulaStatementLayout, shows while showError is true and reads the same accepted flag.
 */
package app.login.eula

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.booleanResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.hilt.navigation.compose.hiltViewModel
import app.animation3.SlideInUpOutDownAnimation
import app.animation3.SlideOutLeftAnimation
import app.ui.roundedbutton.ButtonState
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.compose.features.login.eula.viewModel.AcceptEulaViewModel
import theming.ThemeColorsLocal.LocalThemeState

/**
 * Contains the AcceptEulaViewModel retrieved from the current ViewModelStore by way of the LocalViewModelStoreOwner.
 *
 * The screen is only shown while [R.bool.eulaEnabled] is set and the EULA has not been accepted yet.
 * Its background consumes clicks so the UI below is not able to be interacted with.
 */
@SuppressLint("UnrememberedMutableInteractionSource")
@Composable
fun AcceptEulaConfiguration(
    modifier: Modifier = Modifier
) {
    // hiltViewModel scopes the instance to the current ViewModelStoreOwner, so recompositions
    // reuse the same view model and its state.
    val eulaViewModel = hiltViewModel<AcceptEulaViewModel>()
    val uiState by eulaViewModel.uiState.collectAsState()

    // This depends only on the resource flag and on isLoading being false; the accepted flag is
    // not part of the condition, so the overlay slides out whenever isLoading becomes true.
    val shouldShowEulaAcceptanceConfiguration =
        booleanResource(R.bool.eulaEnabled) && !uiState.isLoading

    SlideOutLeftAnimation(
        visible = shouldShowEulaAcceptanceConfiguration
    ) {
        // The same string is both the annotation tag and its value, and the layout receives it as
        // disclaimerTextTag to match against.
        val clickableHintString = "endUserAgreementTag"
        val clientNameKeyword = stringResource(R.string.appName)
        val endUserAgreementKeyword = stringResource(R.string.AppNameEndUserAgreement, clientNameKeyword)
        val endUserAgreementStringTemplate = stringResource(R.string.ToContinuePleaseAcceptEula, endUserAgreementKeyword)
        // The formatted template is split around the inserted keyword, e.g. template "Accept X."
        // with keyword "X" gives prefix "Accept " and suffix ".". If the keyword does not occur,
        // both substring calls return the whole template. If it occurs more than once, both calls
        // split at the first occurrence.
        val endUserAgreementTemplatePrefix = endUserAgreementStringTemplate.substringBefore(endUserAgreementKeyword)
        val endUserAgreementTemplateSuffix = endUserAgreementStringTemplate.substringAfter(endUserAgreementKeyword)
        val boldedTextColor = LocalThemeState.current.getRoadmapColors().usefulLink

        val highlightedEULAMessage = buildAnnotatedString {
            append(endUserAgreementTemplatePrefix)
            // The annotation covers everything appended until pop(), so only the keyword carries
            // the tag and the suffix stays untagged.
            pushStringAnnotation(clickableHintString, clickableHintString)
            withStyle(
                style = SpanStyle(
                    color = boldedTextColor,
                    fontWeight = FontWeight.SemiBold
                )
            ) {
                append(endUserAgreementKeyword)
            }
            pop()
            append(endUserAgreementTemplateSuffix)
        }

        // The statement panel below reuses this colour so both layers share one background.
        val backgroundColor = Color(0xFFF6F6F6)

        /**
         * Shows the clickable EULA text together with the acceptance check; the Accept button state follows
         * whether the EULA has been checked, and the callbacks forward the user's actions to the view model.
         */
        Column(
            modifier = modifier
                .background(backgroundColor)
                .clickable(
                    indication = null,
                    interactionSource = MutableInteractionSource(),
                    // Consumes clicks so the content underneath cannot be interacted with
                    onClick = {}
                ),
            verticalArrangement = Arrangement.Top,
        ) {
            // The next button sends ShowLoading and the disclaimer tap sends ShowError, while the
            // panel below is shown whenever uiState.showError is true.
            AcceptEulaLayout(
                disclaimerText = highlightedEULAMessage,
                disclaimerTextTag = clickableHintString,
                checkBoxText = stringResource(R.string.IAcceptTheEndUserAgreement),
                isChecked = uiState.accepted,
                roundedButtonState = if (uiState.accepted) {
                    ButtonState.Enabled
                } else {
                    ButtonState.Disabled
                },
                onCheckedChange = {
                    eulaViewModel.handleUIEvent(AcceptEulaViewModel.EulaUiEvent.CheckChanged(it))
                },
                onNextButtonClicked = {
                    eulaViewModel.handleUIEvent(AcceptEulaViewModel.EulaUiEvent.ShowLoading)
                },
                onDisclaimerTextClicked = {
                    eulaViewModel.handleUIEvent(AcceptEulaViewModel.EulaUiEvent.ShowError)
                },
            )
        }

        // When this flag turns false, the panel slides down out of view; its onDismiss sends
        // ResetState.
        val shouldShowEULAStatementLayout = uiState.showError

        SlideInUpOutDownAnimation(
            visible = shouldShowEULAStatementLayout
        ) {
            // Its checkbox sends the same CheckChanged event as the main checkbox, so both read
            // and write uiState.accepted.
            EulaStatementLayout(
                modifier = Modifier.background(
                    color = backgroundColor
                ),
                eulaUrl = stringResource(R.string.eulaUrl),
                checkBoxText = stringResource(R.string.Accept),
                checked = uiState.accepted,
                onEulaStatementCheckBoxClicked = {
                    eulaViewModel.handleUIEvent(AcceptEulaViewModel.EulaUiEvent.CheckChanged(it))
                },
                onDismiss = {
                    eulaViewModel.handleUIEvent(AcceptEulaViewModel.EulaUiEvent.ResetState)
                },
            )
        }
    }
}
