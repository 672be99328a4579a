/*
 * Opens the manage calendars screen from the profile. It records an analytics event and builds the
 * configuration model with the title, the calendar icon and the profile colour. It then adds a
 * ManageCalendarsFragment over the profile container on the back stack.
 */
package app.userprofile.ui

import android.os.Bundle
import android.view.View
import calendar.account.ManageCalendarsFragment
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.manageCalendars.ManageCalendarsFragmentConfigurationModel
import com.ixsatix.travel.mobileui.userProfile.UserProfileFragment
import app.timeline4.TimelineEvent

class ManageCalendarsClick(val fragment: UserProfileFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.getAnalyticTracker().recordEvent(TimelineEvent.ProfileEvent.ProfileEditEvent)
        val title = fragment.getString(R.string.ManageCalendars)
        // The same colour is resolved to a colour int here and is also passed as a resource id in
        // the last argument.
        val chevronColor = fragment.resources.getColor(R.color.ProfileColor, null)
        val configModel = ManageCalendarsFragmentConfigurationModel(title, R.drawable.emburse_ic_calendar, chevronColor, R.color.ProfileColor)
        val argsBundle = Bundle()
        argsBundle.putParcelable("MANAGE_CALENDARS_CONFIGURATION_MODEL", configModel)

        val fragmentInstance = ManageCalendarsFragment()
        fragmentInstance.arguments = argsBundle

        // Because this uses add rather than replace, the profile fragment stays in the container
        // under the new one.
        val transaction = fragment.requireActivity().supportFragmentManager.beginTransaction()
        transaction.addToBackStack("USER_PROFILE_FRAGMENT")
        transaction.add(R.id.user_profile_container, fragmentInstance)
        transaction.commit()
    }
}
