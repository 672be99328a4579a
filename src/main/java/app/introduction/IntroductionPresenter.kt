/*
 * Presenter for the introduction screen, which decides where the user goes next.
 * navigateToNextScreen lives in the companion and takes the presenter as an argument, and
 * IntroductionSubscriber calls it on both completion and error. It sends a user with a stored
 * token to the timeline. Otherwise it picks a login screen from AppSettings flags, tested in a
 * fixed priority order, and then finishes the introduction activity. stop hands teardown to the
 * use case.
 */
package app.introduction

import android.content.Intent
import app.events2.EventBus
import app.events2.TripEvent
import app.extensions.startActivityNewTask
import app.introduction2.IntroductionUseCase
import com.ixsatix.travel.enterprise.repository.user.UserLocalRepository
import com.ixsatix.travel.mobileui.compose.features.login.email.EmailLoginActivity
import com.ixsatix.travel.mobileui.compose.features.login.msal.IxteLinActivity
import com.ixsatix.travel.mobileui.compose.features.login.okta.OktaLoginActivity
import com.ixsatix.travel.mobileui.introduction.IntroductionActivity
import com.ixsatix.travel.mobileui.login.auth0.Auth0LoginActivity
import com.ixsatix.travel.mobileui.login.saml.SamlActivity
import com.ixsatix.travel.mobileui.timeline.TimelineActivity
import settings2.AppSettings
import javax.inject.Inject

class IntroductionPresenter @Inject constructor(
    view: IntroductionActivity,
    val useCase: IntroductionUseCase,
    val userLocalRepository: UserLocalRepository,
    val resourcesProvider: AppSettings
) : IntroductionContract {

    var isActive = false

    /** Set by IntroductionActivity from its launch extra: opened from the menu rather than at first start. */
    var isOpenedByUser = false
    /**
     * The cast throws ClassCastException if the injected activity does not implement
     * IntroductionView.
     */
    val view = view as IntroductionView

    override fun start() = throw NullPointerException()

    companion object {

        fun navigateToNextScreen(presenter: IntroductionPresenter) {
            // A missing user in memory yields a null token, so the user then counts as not
            // authenticated, the same as with an empty token.
            val userToken = presenter.userLocalRepository.getFromMemory()?.roadmapAccessToken
            val isUserAuthenticated = !userToken.isNullOrEmpty()

            val isTrackingEnabled = presenter.resourcesProvider.isTrackingEnabled
            val isUsingOktaLogin = presenter.resourcesProvider.isOfflineAvailable
            val isEnterpriseLogin = presenter.resourcesProvider.isMsalAuthenticationEnabled
            val isDebugMode = presenter.resourcesProvider.isDebugMode
            val isAuth0Login = presenter.resourcesProvider.isPushEnabled

            // An authenticated user skips every login flag and goes straight to the timeline.
            // Whichever branch runs, the introduction activity is finished afterwards.
            if (isUserAuthenticated) {
                val activity = presenter.view as IntroductionActivity
                activity.startActivityNewTask(Intent().setClass(activity, TimelineActivity::class.java))
            } else {
                // The first true flag wins. For example, with no token, isTrackingEnabled false
                // and isUsingOktaLogin true, the user goes to OktaLoginActivity even if
                // isEnterpriseLogin and isAuth0Login are also true. When no flag is set, email
                // login is used.
                when {
                    isTrackingEnabled -> {
                        // In debug mode this branch posts OpenHome on the EventBus instead of
                        // opening SamlActivity. The introduction activity is still finished.
                        if (isDebugMode) {
                            EventBus.post(TripEvent.OpenHome)
                        } else {
                            val activity = presenter.view as IntroductionActivity
                            activity.startActivityNewTask(Intent().setClass(activity, SamlActivity::class.java))
                        }
                    }
                    isUsingOktaLogin -> {
                        val activity = presenter.view as IntroductionActivity
                        activity.startActivityNewTask(Intent().setClass(activity, OktaLoginActivity::class.java))
                    }
                    isEnterpriseLogin -> {
                        val activity = presenter.view as IntroductionActivity
                        activity.startActivityNewTask(Intent().setClass(activity, IxteLinActivity::class.java))
                    }
                    isAuth0Login -> {
                        // In debug mode this branch posts OpenHome instead of opening
                        // Auth0LoginActivity, just as in the tracking branch.
                        if (isDebugMode) {
                            EventBus.post(TripEvent.OpenHome)
                        } else {
                            val activity = presenter.view as IntroductionActivity
                            activity.startActivityNewTask(Intent().setClass(activity, Auth0LoginActivity::class.java))
                        }
                    }
                    else -> {
                        val activity = presenter.view as IntroductionActivity
                        activity.startActivityNewTask(Intent().setClass(activity, EmailLoginActivity::class.java))
                    }
                }
            }

            (presenter.view as IntroductionActivity).finish()
        }
    }

    /**
     * Delegates teardown to useCase.dispose when the presenter is stopped.
     */
    override fun stop() = useCase.dispose()

}
