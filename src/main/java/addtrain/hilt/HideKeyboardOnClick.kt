/*
 * Stateless singleton callback that calls showKeyboard on the view passed in.
 */
package addtrain.hilt

import android.view.View
import app.extensions.showKeyboard

object HideKeyboardOnClick : Function1<View, Unit> {
    override fun invoke(focusedView: View) {
        focusedView.showKeyboard()
    }
}
