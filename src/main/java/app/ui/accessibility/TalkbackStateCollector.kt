/*
 * Refreshes a Compose state flag from the accessibility manager, but only while a second flag is
 * on; otherwise it forces the flag to false.
 */
package app.ui.accessibility

import android.view.accessibility.AccessibilityManager
import androidx.compose.runtime.MutableState

private class TalkbackStateCollector(
    private val talkbackState: MutableState<Boolean>,
    private val featureEnabledState: MutableState<Boolean>,
    private val accessibilityManager: AccessibilityManager?,
) {
    fun collect() {
        talkbackState.value = if (featureEnabledState.value) {
            accessibilityManager.isTalkBackEnabled()
        } else {
            false
        }
    }
}
