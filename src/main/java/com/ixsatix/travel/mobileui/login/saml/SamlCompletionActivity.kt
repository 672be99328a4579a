/*
 * Finishes the SAML sign-in after the deep link delivers a request id. DeepLinkIntent copies the
 * link's values into extras, and onCreate checks the request id and runs the presenter's use case
 * with a SamlLoginCallback. The injected presenter must be a SamlCompletionPresenterImpl, since
 * both its use case and the callback come from that cast. A missing or empty id skips the request
 * and goes straight to onLoginFailed.
 */
package com.ixsatix.travel.mobileui.login.saml

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.RootOnlyBinding
import app.fragment.injection.ErrorDialogHelper
import app.fragment.injection.LoadingDialogController
import app.login.external.GetSamlAuthenticationUseCase
import app.saml.SamlCompletionActivityBase
import app.usecases.user.SaveRoadmapAccessTokenUseCase
import com.airbnb.deeplinkdispatch.DeepLink
import com.emburse.allianz.travel.R
import com.ixsatix.travel.enterprise.repository.sharedPreferences.PreferencesHelper
import saml.completion.SamlCompletionPresenter
import saml.completion.SamlCompletionPresenterImpl
import saml.completion.SamlCompletionView
import saml.completion.SamlLoginCallback
import javax.inject.Inject

/**
 * End of the SAML sign-in: opened by `roadmapp://samlauthentication?RequestId=..&FirstName=..`,
 * it fetches the access token for the request id and then opens the timeline (SamlLoginCallback).
 */
class SamlCompletionActivity : SamlCompletionActivityBase<RootOnlyBinding>(), SamlCompletionPresenter {

    @Inject
    lateinit var presenter: SamlCompletionView

    @Inject
    lateinit var saveRoadmapAccessTokenUseCase: SaveRoadmapAccessTokenUseCase

    @Inject
    lateinit var preferencesHelper: PreferencesHelper

    @Inject
    lateinit var errorDialog: ErrorDialogHelper

    @Inject
    lateinit var loadingDialog: LoadingDialogController

    override fun inflateBinding(inflater: LayoutInflater): RootOnlyBinding =
        RootOnlyBinding(inflater.inflate(R.layout.activity_saml_completion, null, false) as ConstraintLayout)

    override fun getScreenName(): String = "SingleSignOnCompletion"

    override fun close() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val requestId = intent.getStringExtra(EXTRA_REQUEST_ID)
        // Both null and an empty string count as missing here.
        if (requestId.isNullOrEmpty()) {
            onLoginFailed()
            return
        }
        // Shown before the request starts; onLoginFailed dismisses it again.
        loadingDialog.show(this)
        (presenter as SamlCompletionPresenterImpl).useCase
            .execute(SamlLoginCallback(presenter as SamlCompletionPresenterImpl), GetSamlAuthenticationUseCase.Params(requestId))
    }

    /** The token could not be had: the error is shown and closing it returns to the SAML login. */
    fun onLoginFailed() {
        loadingDialog.dismiss()
        errorDialog.showErrorMessage(this, getString(R.string.SSOErrorSingleSignOnFailed))
    }

    object DeepLinkIntent {
        @JvmStatic
        @DeepLink("roadmapp://samlauthentication?RequestId={requestid}&FirstName={firstname}")
        fun deepLinkedInstance(context: Context, extras: Bundle): Intent =
            Intent(context, SamlCompletionActivity::class.java)
                .putExtra(EXTRA_REQUEST_ID, extras.getString("requestid") ?: extras.getString("RequestId"))
                .putExtra(EXTRA_FIRST_NAME, extras.getString("firstname") ?: extras.getString("FirstName"))
    }

    companion object {
        /**
         * Extra keys shared by DeepLinkIntent, which writes them, and onCreate, which reads the
         * request id.
         */
        const val EXTRA_REQUEST_ID = "requestId"
        const val EXTRA_FIRST_NAME = "firstName"
    }
}
