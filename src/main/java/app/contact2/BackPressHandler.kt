/*
 * Back-press action for the contact screen, usable wherever a no-argument function is expected; it
 * either pops the fragment back stack or finishes the activity.
 */
package app.contact2

import com.ixsatix.travel.mobileui.contact.multi.LorvaLorActivity

class BackPressHandler(private val activity: LorvaLorActivity) : () -> Unit {

    override fun invoke() {
        // Close the visible country search first; otherwise leave the screen
        activity.supportFragmentManager.findFragmentByTag("SearchCountryFragment")?.run {
            // Inside run the receiver is the Fragment, whose own activity property would shadow
            // this field, so the outer instance is named explicitly.
            if (isVisible && !this@BackPressHandler.activity.isPickingCountry) {
                this@BackPressHandler.activity.supportFragmentManager.popBackStack()
                // Returns from invoke itself, so finish below is skipped.
                return
            }
        }
        activity.finish()
    }
}
