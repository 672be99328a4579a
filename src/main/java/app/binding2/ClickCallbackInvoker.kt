/*
 * Forwards a click to the item's optional left-icon listener; nothing happens when it is null.
 */
package app.binding2

import android.view.View
import app.component.IconTextButtonViewModel

class ClickCallbackInvoker(private val item: IconTextButtonViewModel) : (View) -> Unit {

    override fun invoke(view: View) {
        item.onLeftIconClickListener?.invoke()
    }
}
