/*
 * Every focus change refreshes the clear-button and icon visibility. On losing focus, the
 * overlay's description becomes label and search text joined by "; ", so label From with text Rome
 * gives "From; Rome".
 */
package app.binding2

import android.view.View
import app.component.ComponentSearchFieldViewModel

class SearchFieldFocusListener(private val owner: SearchFieldViewHolder, private val item: ComponentSearchFieldViewModel) :
    View.OnFocusChangeListener {

    override fun onFocusChange(_ignored: View?, hasFocus: Boolean) {
        SearchFieldViewHolder.updateClearAndIconVisibility(owner.binding)

        if (!hasFocus) {
            val description = item.label + "; " + item.searchText
            owner.binding.clickView.contentDescription = description
        }
    }
}
