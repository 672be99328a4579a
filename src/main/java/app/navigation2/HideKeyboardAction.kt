/*
 * Click handler that ignores the clicked view and calls showKeyboard on the fragment's root view,
 * if that view exists.
 */
package app.navigation2

import android.view.View
import app.extensions.showKeyboard
import com.ixsatix.travel.mobileui.addManual.meeting.CalendarFragment

class HideKeyboardAction(private val fragment: CalendarFragment) : (View) -> Unit {
    override fun invoke(clickedView: View) {
        fragment.view?.showKeyboard()
    }
}
