package app.binding2

import android.view.View

/**
 * A single shared instance; invoking it has no effect on the clicked view.
 */
object NoOpViewClickListener : (View) -> Unit {

    override fun invoke(view: View) {
        // Intentionally blank - this click is ignored.
    }
}
