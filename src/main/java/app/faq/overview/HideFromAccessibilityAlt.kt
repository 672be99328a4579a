/*
 * Single-line semantics lambda that hides its node from accessibility services; the opt-in is
 * needed because invisibleToUser is experimental.
 */
package app.faq.overview

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.invisibleToUser

@OptIn(ExperimentalComposeUiApi::class)
private val HideFromAccessibilityAlt: SemanticsPropertyReceiver.() -> Unit = {  invisibleToUser() }
