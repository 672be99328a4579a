/*
 * Stateless singleton callback that calls showKeyboard on the view passed in.
 */
package addtrain.hilt

import android.view.View
import app.extensions.showKeyboard

object HideKeyboardOnTouch : Function1<View, Unit> {
    override fun invoke(view: View) {
        view.showKeyboard()
    }
}
