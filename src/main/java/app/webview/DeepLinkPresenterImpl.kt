/*
 * Drives the custom-tab deep-link screen. It either logs the user out and announces the itinerary,
 * or fetches a home page URL for a language and opens it in a custom tab. Both flows report back
 * through RxJava observers, and every failure either closes the activity or, for a missing email,
 * asks the user to log in. The constructor registers itself as the activity's tabPresenter, so the
 * activity can call it as soon as injection builds it.
 */
package app.webview

import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.browser.customtabs.CustomTabsIntent
import app.customtabs.CustomTabsManager
import app.events2.EventBus
import app.events2.TripEvent
import app.login.external.LogoutUseCase
import app.mapping.GetHomePageUrlUseCase
import app.mapping.GetHomePageUrlUseCase.HomePageUrlError
import app.mapping.GetHomePageUrlUseCase.HomePageUrlParams
import app.web.DialogActionClickListener
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.web.CustomTabDeepLinkActivity
import com.ixsatix.travel.mobileui.web.CustomTabUriListener
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableSingleObserver
import javax.inject.Inject
import ui.ActionClickListener

class DeepLinkPresenterImpl @Inject constructor(
    view: CustomTabDeepLinkActivity,
    private val loginUseCase: GetHomePageUrlUseCase,
    private val clearSessionUseCase: LogoutUseCase
) : DeepLinkPresenter {

    private val view: DeepLinkPresenterProvider = view

    init {
        view.tabPresenter = this
    }

    override fun clearSessionAndNavigate() {
        // Runs the logout with no parameters; the OpenItinerary event is posted only on
        // completion, and a failed logout closes the screen.
        clearSessionUseCase.execute(object : DisposableCompletableObserver() {
            override fun onComplete() {
                EventBus.post(TripEvent.OpenItinerary)
            }

            override fun onError(e: Throwable) {
                (view as CustomTabDeepLinkActivity).close()
            }
        }, null)
    }

    override fun loginWithLanguage(language: String) {
        // Only "zh", in any case, picks Chinese: "ZH" gives Chinese, while "fr" falls back to
        // English.
        val urlLanguage =
            if (language.lowercase() == "zh") HomePageUrlParams.Language.Chinese else HomePageUrlParams.Language.English

        loginUseCase.execute(object : DisposableSingleObserver<String>() {
            override fun onSuccess(urlString: String) {
                val uri = Uri.parse(urlString)

                with((view as CustomTabDeepLinkActivity)) {
                    // The URI goes to mayLaunchUrl before the session is read, and the tab is
                    // built on that session.
                    customTabActivityHelper.mayLaunchUrl(uri)
                    val session = customTabActivityHelper.getSession()
                    val tab = CustomTabsIntent.Builder(session).build()
                    CustomTabsManager.openCustomTab(
                        context = this,
                        customTabUi = tab,
                        uri = uri,
                        fallbackCallback = CustomTabUriListener(this)
                    )
                }
            }

            override fun onError(e: Throwable) {
                // A missing email does not close the screen; it shows a login prompt whose buttons
                // pass the activity to the two listeners with 1 and 0.
                if (e is HomePageUrlError.EmptyEmailError) {
                    val positiveClickListener =
                        ActionClickListener(view as CustomTabDeepLinkActivity, 1)
                    val negativeClickListener =
                        DialogActionClickListener(view as CustomTabDeepLinkActivity, 0)

                    AlertDialog.Builder(
                        (view as CustomTabDeepLinkActivity),
                        R.style.BlackDialogTheme
                    )
                        .setTitle(R.string.YourLoginIsNeeded)
                        .setMessage(R.string.AuthenticateBeforeYouContinue)
                        .setNegativeButton(R.string.ILoginLater, negativeClickListener)
                        .setPositiveButton(R.string.LoginNow, positiveClickListener)
                        .show()
                } else {
                    (view as CustomTabDeepLinkActivity).close()
                }
            }
        }, HomePageUrlParams(language = urlLanguage))
    }

    /**
     * There is nothing to release here, since the observers passed to the use cases are not kept.
     */
    override fun stop() {

    }
}
