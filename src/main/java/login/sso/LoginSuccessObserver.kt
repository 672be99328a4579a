/*
 * Reacts to the single-result login call. On success it sets the Airship named user to the stored
 * device ID, posts OpenMainMenu and schedules a switch to the timeline. On failure it shows the
 * single sign-on error message. Both paths close the loading dialog first.
 */
package login.sso

import android.content.Intent
import android.os.Handler
import app.events2.EventBus
import app.events2.TripEvent
import app.login.msal.DispatchRunnable
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.login.msal.MsalActivity
import com.ixsatix.travel.mobileui.timeline.TimelineActivity
import com.urbanairship.UAirship
import io.reactivex.observers.DisposableSingleObserver

class LoginSuccessObserver(private val presenter: LoginPresenterImpl) : DisposableSingleObserver<String>() {

    override fun onSuccess(t: String) {
        // The cast throws if the presenter holds any other LoginView.
        with (presenter.view as MsalActivity) {
            val deviceID = preferencesHelper.deviceID
            UAirship.shared().namedUser.setId(deviceID)
            dismissLoadingDialog()
            EventBus.post(TripEvent.OpenMainMenu)
            val intent = Intent(this, TimelineActivity::class.java)
            intent.run {
                // CLEAR_TOP makes an existing timeline instance come to the front, with the
                // activities above it finished.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            // The timeline intent is dispatched only after a 500 ms delay.
            Handler().postDelayed(DispatchRunnable(intent, 0, this), 500)
        }
    }

    override fun onError(e: Throwable) {
        with (presenter.view as MsalActivity) {
            dismissLoadingDialog()
            errorDialog.showErrorMessage(this, getString(R.string.SSOErrorSingleSignOnFailed))
        }
    }

}
