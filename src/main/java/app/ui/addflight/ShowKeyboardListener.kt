/*
 * Single stateless instance that shows the soft keyboard for whichever view it receives.
 */
package app.ui.addflight

import android.view.View
import app.extensions.showKeyboard

internal object ShowKeyboardListener: (View) -> Unit {
    override fun invoke(view: View) {
        view.showKeyboard()
    }
}
