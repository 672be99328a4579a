package app.extensions

import android.view.View
import kotlinx.coroutines.CoroutineScope

/** Block for lifecycleScope.launchWhenResumed: moves accessibility focus to [view] (after the usual delay). */
fun FocusAccessibilityAction(view: View?): suspend CoroutineScope.() -> Unit = { view.focusAccessibility() }
