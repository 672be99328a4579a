/*
 * Forwards a view click to the owner's icon listener, if one is set, with the stored value.
 */
package app.cards

import android.view.View

internal class ClickCallback(private val owner: IconContainerViewHolder, private val value: String) : ((View) -> Unit) {
    override fun invoke(iconClick: View) {
        owner.listener?.onIconClick(value)
    }
}
