/*
 * Semantics lambda that marks whichever node it is applied to as invisible to accessibility
 * services.
 */
package app.faq.overview

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.invisibleToUser

@OptIn(ExperimentalComposeUiApi::class)
private val HideFromAccessibility: SemanticsPropertyReceiver.() -> Unit = {
    invisibleToUser()
}
