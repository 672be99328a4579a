/*
 * Signs a single account in through MSAL. Construction clears all WebView cookies; onCreate shows
 * a loading dialog and asynchronously creates a single-account public client application from the
 * raw msal_config resource, reporting to SingleAccountCreatedListener with this activity.
 * checkNetworkAndSignIn starts an interactive sign-in with MsalAuthCallback when a network is
 * connected, and otherwise dismisses the loading dialog and shows a retry error with
 * RecreateCallback. msalApplication and account are public mutable fields that this class never
 * assigns, so sign-in depends on code outside it setting msalApplication.
 */
package com.ixsatix.travel.mobileui.login.msal

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.webkit.CookieManager

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

import app.binding.RootOnlyBinding
import app.fragment.injection.ErrorDialogHelper
import app.fragment.injection.LoadingDialogController
import msalauth.CookieRemovalCallback
import app.login.msal.MsalAuthCallback
import msalauth.MsalBaseActivity
import app.login.msal.RecreateCallback
import msalauth.SessionCookieRemovalCallback
import app.login.msal.SingleAccountCreatedListener
import login.sso.LoginPresenter
import login.sso.LoginView
import tokens.TokenManager

import com.emburse.allianz.travel.R
import com.ixsatix.travel.enterprise.repository.sharedPreferences.PreferencesHelper
import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import com.microsoft.identity.client.PublicClientApplication
import com.microsoft.identity.client.SignInParameters

import javax.inject.Inject

class MsalActivity : MsalBaseActivity(), LoginView {
    var account: IAccount? = null
    var msalApplication: ISingleAccountPublicClientApplication? = null

    @Inject
    lateinit var presenter: LoginPresenter

    @Inject
    lateinit var tokenManager: TokenManager

    @Inject
    lateinit var errorDialog: ErrorDialogHelper

    @Inject
    lateinit var loadingDialog: LoadingDialogController

    @Inject
    lateinit var preferencesHelper: PreferencesHelper

    companion object {

        @JvmStatic
        fun checkNetworkAndSignIn(activity: MsalActivity) {
            // activeNetworkInfo is null when there is no active network; that case and a network
            // that is not connected both take the error branch.
            val connectMgr = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectMgr.activeNetworkInfo

            if (networkInfo != null && networkInfo.isConnected) {
                // With ?. no sign-in starts while msalApplication is null; the .default scope asks
                // for all permissions configured for the app on that resource.
                activity.msalApplication?.signIn(
                    SignInParameters.builder()
                        .withActivity(activity)
                        .withScope("https://graph.windows.net/.default")
                        .withCallback(MsalAuthCallback(activity))
                        .build()
                )
            } else {
                // The loading dialog from onCreate is closed first, then the error dialog is shown
                // with a RecreateCallback that is handed the activity.
                activity.dismissLoadingDialog()
                val errorMessage = activity.getString(R.string.PleaseCheckYourInternetOrRetry)
                activity.errorDialog.showErrorMessage(
                    activity,
                    errorMessage,
                    RecreateCallback(activity)
                )
            }
        }
    }

    /**
     * Runs at construction, before onCreate, so all cookies and session cookies are cleared before
     * sign-in begins; both removals are asynchronous and report to their own callbacks.
     */
    init {
        CookieManager.getInstance().apply {
            removeAllCookies(CookieRemovalCallback())
            removeSessionCookies(SessionCookieRemovalCallback())
        }
    }

    override fun getScreenName(): String = "SingleSignOn"

    override fun close() {
        finish()
    }

    /**
     * The layout is inflated without a parent, and its root must be a ConstraintLayout or the cast
     * throws ClassCastException.
     */
    override fun createViewBinding(inflater: LayoutInflater): ViewBinding {
        val rootView = inflater.inflate(
            R.layout.activity_msal, null, false
        ) ?: throw NullPointerException("rootView")

        return RootOnlyBinding(rootView as ConstraintLayout)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog stays up until dismissLoadingDialog runs, for example on the no-network
        // branch.
        loadingDialog.show(this)

        PublicClientApplication.createSingleAccountPublicClientApplication(
            applicationContext,
            R.raw.msal_config,
            SingleAccountCreatedListener(this)
        )
    }

    /**
     * dismissAllowingStateLoss works even after the activity's state is saved; nulling the field
     * turns a second call into a no-op through the ?. call.
     */
    fun dismissLoadingDialog() {
        loadingDialog.dialog?.dismissAllowingStateLoss()
        loadingDialog.dialog = null
    }
}
