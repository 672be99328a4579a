/*
 * Acts as a view-event function that calls showKeyboard on the fragment's root view and does
 * nothing when that view is null.
 */
package app.search

import android.view.View
import app.extensions.showKeyboard
import com.ixsatix.travel.mobileui.searchLocation.SearchLocationFragment

internal class HideKeyboardListener(private val fragment: SearchLocationFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.view?.showKeyboard()
    }
}
