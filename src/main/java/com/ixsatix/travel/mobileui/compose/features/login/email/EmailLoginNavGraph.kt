/*
 * Registers the two email login destinations on a nav graph: the email entry step and the
 * code-entry screen. Each one builds its screen from the shared NavHostController and the back
 * stack entry.
 */
package com.ixsatix.travel.mobileui.compose.features.login.email

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.login.email.EnterEmailScreenBuilder
import app.navigation4.EnterVerificationCodeDestination
import app.onboarding.EnterEmailStep
import enterCode.EnterCodeDestination

fun NavGraphBuilder.EmailLoginNavGraph(navHostController: NavHostController) {
    composable(
        route = EnterEmailStep.route,
        arguments = EnterEmailStep.arguments,
    ) {
        EnterEmailScreenBuilder(navHostController)(this, it)
    }

    composable(
        route = EnterVerificationCodeDestination.route + "?verificationCode={verificationCode}",
        arguments = EnterVerificationCodeDestination.arguments,
    ) {
        EnterCodeDestination(navHostController)(this, it)
    }
}
