/*
 * Emits the same navigate-to-home effect on the view model's effects flow.
 */
package com.ixsatix.travel.mobileui.compose.features.login.email.enterCode.viewModel

internal suspend fun EnterCodeViewModel.EnterCodeAlertMessageSecondCoroutine() {
    effects.emit(EnterCodeViewModel.ViewEffect.NavigateToHomeEffect)
}
