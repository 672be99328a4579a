/*
 * Action that logs three button events through the fragment's tracker, in this order: hidden, then
 * focused, then shown.
 */
package app.userprofile.ui

import com.ixsatix.travel.mobileui.userProfile.UserProfileFragment
import app.timeline4.TimelineEvent

internal class TrackProfileEventsAction(val fragment: UserProfileFragment) : Function0<Unit> {

    override fun invoke() {
        fragment.tracker().track(TimelineEvent.ButtonEvent.ButtonHidden)
        fragment.tracker().track(TimelineEvent.ButtonEvent.ButtonFocused)
        fragment.tracker().track(TimelineEvent.ButtonEvent.ButtonShown)
    }
}
