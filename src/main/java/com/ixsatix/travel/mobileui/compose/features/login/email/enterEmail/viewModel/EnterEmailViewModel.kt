/*
 * Holds the email login screen's state and effects, and passes events to
 * EnterEmailUiEventCoroutine, which reads and writes its internal fields. On creation it loads the
 * accepted domains in the background. The screen renders from uiState and collects one-shot
 * navigation from events.
 */
package com.ixsatix.travel.mobileui.compose.features.login.email.enterEmail.viewModel

import app.analytics3.TripNavigationListener
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.usecases.authentication.GetLoginAcceptedDomainsCoroutinesUseCase
import app.usecases.authentication.RequestEmailCodeCoroutinesUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.usecases.user.SaveDisplayNameCoroutinesUseCase
import app.usecases.user.SaveEmailAddressCoroutinesUseCase

class EnterEmailViewModel @Inject constructor(
    private val domainsUseCase: GetLoginAcceptedDomainsCoroutinesUseCase,
    internal val userNameUseCase: SaveDisplayNameCoroutinesUseCase,
    internal val checkEmailUseCase: SaveEmailAddressCoroutinesUseCase,
    internal val requestCodeUseCase: RequestEmailCodeCoroutinesUseCase,
    internal val analyticsRepo: TripNavigationListener
) : ViewModel() {

    /**
     * Written by the event handler through update; uiState exposes this same flow read-only.
     */
    internal val mutableState: MutableStateFlow<EnterEmailScreenState> =
        MutableStateFlow(EnterEmailScreenState())

    val uiState: StateFlow<EnterEmailScreenState> = mutableState

    internal var userName: String = ""

    /**
     * Public and mutable; the submit handler reads whatever value it holds at that moment.
     */
    var email: String = ""

    internal var acceptedDomains: List<String> = listOf()

    init {
        // Only a successful load replaces the list. On failure it stays empty and the domain check
        // is skipped.
        viewModelScope.launch {
            domainsUseCase.execute(Unit).onSuccess {
                acceptedDomains = it.acceptedDomains
            }
        }
    }

    sealed class EnterEmailEffect {
        object NavigateToEnterCode : EnterEmailEffect()
        object NavigateBack : EnterEmailEffect()
        object NavigateToSignUp : EnterEmailEffect()
    }

    internal sealed class EnterEmailUiEvent {
        object SubmitClicked : EnterEmailUiEvent()
        object BackClicked : EnterEmailUiEvent()
    }

    /**
     * No replay or buffer: emit waits for collectors, and an effect sent while nothing collects is
     * lost.
     */
    internal val mutableEvents = MutableSharedFlow<EnterEmailEffect>()

    val events: SharedFlow<EnterEmailEffect> = mutableEvents.asSharedFlow()

    /** Handles a screen event in the view model's scope (EnterEmailUiEventCoroutine). */
    internal fun onUiEvent(uiEvent: EnterEmailUiEvent) {
        // Each event runs in its own coroutine, which is cancelled with viewModelScope when the
        // view model is cleared.
        viewModelScope.launch { EnterEmailUiEventCoroutine(uiEvent) }
    }

}
