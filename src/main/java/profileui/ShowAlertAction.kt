package profileui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.alert.AlertModel

/**
 * Navigation action from the profile screen to the alert screen, carrying the alert under the
 * key "alert" (as the other *ToAlertFragment actions do).
 */
data class ShowAlertAction(val alert: AlertModel) : NavDirections {
    override val actionId: Int
        get() = R.id.action_userProfileFragment_to_alertFragment

    override val arguments: Bundle
        get() = Bundle().apply { putParcelable("alert", alert) }
}
