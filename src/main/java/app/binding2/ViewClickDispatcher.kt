/*
 * Passes the clicked view to the item's optional click listener; a null listener ignores the
 * click.
 */
package app.binding2

import android.view.View
import app.component.IconTextButtonViewModel

class ViewClickDispatcher(private val item: IconTextButtonViewModel) : (View) -> Unit {

    override fun invoke(view: View) {
        item.onClickListener?.invoke(view)
    }
}
