package app.extensions

import androidx.fragment.app.Fragment

object FragmentAccessibilityHelper {
    /**
     * Does nothing when the fragment has no view, either before it is created or after it is
     * destroyed.
     */
    fun Fragment.updateAccessibility() {
        view?.hideKeyboard()
    }
}

/** Same as [FragmentAccessibilityHelper]'s member, for callers that import it directly. */
fun Fragment.updateAccessibility() {
    view?.hideKeyboard()
}
