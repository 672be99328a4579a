/*
 * Hides the soft keyboard for whichever view it is invoked with.
 */
package app.rentalcar

import android.view.View
import app.extensions.hideKeyboard

internal object RentalCarHideKeyboardAction : (View) -> Unit {
    override fun invoke(view: View) { view.hideKeyboard() }
}
