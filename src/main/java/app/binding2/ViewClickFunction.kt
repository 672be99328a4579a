/*
 * Forwards a view click to the card model's listener, and does nothing when none is set.
 */
package app.binding2

import android.view.View
import app.component.CardViewModel

class ViewClickFunction(private val dataParam: CardViewModel) : (View) -> Unit {
    override fun invoke(view: View) {
        dataParam.onClickListener?.invoke(view)
    }
}
