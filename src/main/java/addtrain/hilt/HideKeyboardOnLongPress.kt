/*
 * Stateless singleton callback that calls showKeyboard on the touched view passed in.
 */
package addtrain.hilt

import android.view.View
import app.extensions.showKeyboard

object HideKeyboardOnLongPress : Function1<View, Unit> {
    override fun invoke(touchedView: View) {
        touchedView.showKeyboard()
    }
}
