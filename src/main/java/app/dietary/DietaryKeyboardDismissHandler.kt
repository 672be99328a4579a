/*
 * Shows the keyboard on the fragment's root view, ignoring the view it is given, and does nothing
 * while the fragment has no view.
 */
package app.dietary

import android.view.View
import app.extensions.showKeyboard

class DietaryKeyboardDismissHandler(
    private val fragment: SearchDietaryPreferencesFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        val rootView = fragment.view
        if (rootView != null) {
            rootView.showKeyboard()
        }
    }
}
