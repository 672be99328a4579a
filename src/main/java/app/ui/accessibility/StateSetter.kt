/*
 * Writes each received Boolean into the held Compose state for its readers.
 */
package app.ui.accessibility

import androidx.compose.runtime.MutableState

private class StateSetter(private val state: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        state.value = enabled
    }
}
