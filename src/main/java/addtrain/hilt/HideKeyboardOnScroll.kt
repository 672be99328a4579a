/*
 * Stateless singleton callback that calls showKeyboard on the given view.
 */
package addtrain.hilt

import android.view.View
import app.extensions.showKeyboard

object HideKeyboardOnScroll : Function1<View, Unit> {
    override fun invoke(view: View) {
        view.showKeyboard()
    }
}
