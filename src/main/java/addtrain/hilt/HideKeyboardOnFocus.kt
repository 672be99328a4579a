/*
 * Stateless singleton callback that calls showKeyboard on the view it receives.
 */
package addtrain.hilt

import android.view.View
import app.extensions.showKeyboard

object HideKeyboardOnFocus : Function1<View, Unit> {
    override fun invoke(focusedView: View) {
        focusedView.showKeyboard()
    }
}
