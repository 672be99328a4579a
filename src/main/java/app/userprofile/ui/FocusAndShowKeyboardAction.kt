/*
 * Click handler that logs a profile event, makes the tapped view focusable, focuses it and asks
 * for the soft keyboard.
 */
package app.userprofile.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.ixsatix.travel.mobileui.userProfile.UserProfileFragment
import app.timeline4.TimelineEvent

internal class FocusAndShowKeyboardAction(val fragment: UserProfileFragment) : Function1<View, Unit> {

    override fun invoke(it: View) {
        fragment.tracker().track(TimelineEvent.ProfileEvent.ProfileReportEvent)
        it.isFocusable = true
        it.isClickable = true
        it.isFocusableInTouchMode = true
        it.requestFocus()

        // If the input method service is unavailable, the nullable cast gives null and no keyboard
        // is requested.
        val inputManager = it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputManager?.showSoftInput(it, InputMethodManager.SHOW_IMPLICIT)
    }

}
