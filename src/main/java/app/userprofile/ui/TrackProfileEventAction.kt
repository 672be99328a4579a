/*
 * Action that only logs a button-tapped event through the profile fragment's tracker.
 */
package app.userprofile.ui

import com.ixsatix.travel.mobileui.userProfile.UserProfileFragment
import app.timeline4.TimelineEvent

internal class TrackProfileEventAction(val fragment: UserProfileFragment) : Function0<Unit> {

    override fun invoke() {
        fragment.tracker().track(TimelineEvent.ButtonEvent.ButtonTapped)
    }
}
