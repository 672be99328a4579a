/*
 * Receives the single string result of SAML authentication and either stores it as the access
 * token and moves to the timeline, or logs the error and tells the activity the login failed. Both
 * paths cast presenter.view to SamlCompletionActivity, so any other view type throws
 * ClassCastException.
 */
package saml.completion

import android.content.Intent
import android.os.Handler
import app.events2.EventBus
import app.events2.TripEvent
import app.usecase.base.ErrorLoggingCompletableObserver
import com.ixsatix.travel.mobileui.login.saml.SamlCompletionActivity
import com.ixsatix.travel.mobileui.timeline.TimelineActivity
import com.urbanairship.UAirship
import logging.Logger
import io.reactivex.observers.DisposableSingleObserver

class SamlLoginCallback(val presenter: SamlCompletionPresenterImpl) : DisposableSingleObserver<String>() {

    override fun onSuccess(t: String) {
        // The result is the access token.
        val accessToken = t
        val activity = presenter.view as SamlCompletionActivity
        // Saving failures are only logged by ErrorLoggingCompletableObserver; the steps below go
        // on regardless.
        activity.saveRoadmapAccessTokenUseCase.execute(ErrorLoggingCompletableObserver(), accessToken)
        val deviceID = activity.preferencesHelper.deviceID
        UAirship.shared().namedUser.setId(deviceID)
        EventBus.post(TripEvent.OpenMainMenu)
        // CLEAR_TOP closes activities above an existing TimelineActivity; the start is posted one
        // second later on a no-argument Handler, which needs a Looper on the calling thread.
        val intent = Intent(activity, TimelineActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Open the timeline after a short delay
        Handler().postDelayed({ activity.startActivity(intent) }, 1000)
    }

    override fun onError(e: Throwable) {
        Logger.logMessage("onError() called with: e = [$e]")
        (presenter.view as SamlCompletionActivity).onLoginFailed()
    }
}
