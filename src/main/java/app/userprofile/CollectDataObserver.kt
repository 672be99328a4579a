/*
 * Handles the result of the collect-your-data request. Success goes to the fragment's manage-data
 * success handler. Failure builds an alert from the profile color, a feedback icon and the
 * collect-data error message, then shows that alert.
 */
package app.userprofile

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.alert.AlertModel
import com.ixsatix.travel.mobileui.userProfile.UserProfileFragment
import observers.BaseCompletableObserver
import profileui.ShowAlertAction

class CollectDataObserver(private val presenter: UserProfilePresenter) : BaseCompletableObserver() {
    override fun onComplete() {
        (presenter.view as UserProfileFragment).onManageDataSuccess()
    }

    override fun onError(e: Throwable) {
        val fragment: Fragment = presenter.view as UserProfileFragment
        val color = fragment.resources.getColor(R.color.ProfileColor, null)
        val message = fragment.getString(R.string.CollectYourDataErrorMessage)
        val toast = AlertModel.StandardWithRandomTitle(R.drawable.ic_feedback, color, message)
        // The alert is shown by navigating with ShowAlertAction, so the fragment's nav controller
        // must still be reachable when the error arrives.
        fragment.findNavController().navigate(ShowAlertAction(toast))
    }
}
