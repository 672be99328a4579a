/*
 * Opens the currency search screen from the profile. It records two analytics events and builds a
 * SearchCurrencyFragmentConfigurationModel from localized strings, the location icon and the
 * profile colour. The model is passed through the arguments bundle, and the fragment is added over
 * the profile container on the back stack.
 */
package app.userprofile.ui

import android.os.Bundle
import android.view.View
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.searchCurrency.SearchCurrencyFragmentConfigurationModel
import com.ixsatix.travel.mobileui.userProfile.UserProfileFragment
import currencypicker.SearchCurrencyFragment
import app.timeline4.TimelineEvent

class SearchCurrencyClick(val fragment: UserProfileFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.getAnalyticTracker().recordEvent(TimelineEvent.ProfileEvent.ProfilePhotoEvent)
        val title = fragment.requireContext().getString(R.string.SearchForACurrency)
        val exampleOtherLocation = fragment.requireContext().getString(R.string.ExampleCurrency)
        // Recorded after the first event, so each click sends the tracker these two events in this
        // order.
        fragment.getAnalyticTracker().recordEvent(TimelineEvent.CurrencyOptionEvent.CurrencyOptionCleared)

        val configModel = SearchCurrencyFragmentConfigurationModel("Profile", title, exampleOtherLocation, null,
                R.drawable.emburse_ic_location, fragment.resources.getColor(R.color.ProfileColor, null), R.color.ProfileColor)
        val searchLocationFragment = SearchCurrencyFragment()
        val bundle = Bundle()
        // This bundle entry is the only way the configuration reaches the new fragment in this
        // handler.
        bundle.putParcelable("SEARCH_CURRENCY_CONFIGURATION_MODEL", configModel)
        searchLocationFragment.arguments = bundle

        val transaction = fragment.requireActivity().supportFragmentManager.beginTransaction()
        transaction.addToBackStack("USER_PROFILE_FRAGMENT")
        transaction.add(R.id.user_profile_container, searchLocationFragment)
        transaction.commit()
    }
}
