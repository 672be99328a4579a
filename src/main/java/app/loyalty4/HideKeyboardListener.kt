/*
 * Leading-icon click handler that calls showKeyboard on the fragment's view, and does nothing once
 * that view is null.
 */
package app.loyalty4

import android.view.View
import app.extensions.showKeyboard

internal class HideKeyboardListener(
    private val fragment: SearchLoyaltyProgramFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.view?.showKeyboard()
    }
}
