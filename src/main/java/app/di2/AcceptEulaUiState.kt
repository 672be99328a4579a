package app.di2

/**
 * State of the EULA acceptance screen: whether the box is ticked, whether the next step is
 * loading, and whether the error is shown.
 */
data class AcceptEulaUiState(
    val accepted: Boolean,
    val isLoading: Boolean,
    val showError: Boolean,
)
