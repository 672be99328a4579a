/*
 * Emits the navigate-to-home effect on the view model's effects flow.
 */
package com.ixsatix.travel.mobileui.compose.features.login.email.enterCode.viewModel

internal suspend fun EnterCodeViewModel.EnterCodeAlertMessageCoroutine() {
    effects.emit(EnterCodeViewModel.ViewEffect.NavigateToHomeEffect)
}
