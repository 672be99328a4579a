/*
 * Forwards a click to the item's optional right-icon listener; nothing happens when that listener
 * is null.
 */
package app.binding2

import android.view.View
import app.component.IconTextButtonViewModel

class SecondaryClickInvoker(private val item: IconTextButtonViewModel) : (View) -> Unit {

    override fun invoke(view: View) {
        item.onRightIconClickListener?.invoke()
    }
}
