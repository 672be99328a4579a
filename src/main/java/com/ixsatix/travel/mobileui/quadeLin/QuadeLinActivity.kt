/*
 * Turns a deep-linked location id into a promotion lookup. A loading dialog shows while the lookup
 * runs, and a generic error dialog closes the screen. onCreate checks the deep-link flag, the
 * extras and the id, then runs the presenter's getQuadeLin use case with a QuadeLinCallback that
 * holds the presenter. The presenter is started in onStart and stopped in onStop, and no
 * transition animation plays on entry or exit.
 */
package com.ixsatix.travel.mobileui.quadeLin

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.FrameBinding
import app.fragment.injection.ErrorDialogHelper
import app.fragment.injection.LoadingDialogController
import app.fragment.injection.MessageDialogFragment
import app.promotion.location.QuadeLinCallback
import app.promotion.location.QuadeLinContract
import app.promotion.location.QuadeLinPresenter
import app.promotion.location.QuadeLinView
import com.airbnb.deeplinkdispatch.DeepLink
import com.emburse.allianz.travel.R
import javax.inject.Inject
import promotion.GetQuadeLinUseCase
import quadelin.hilt.QuadeLinBase
import transport.suggestion.SuggestionInteractor
import transport.suggestion.SuggestionPresenter
import transport.suggestion.TransportSuggestionPresenter

/**
 * locationId reaches onCreate as an intent extra of the same name.
 */
@DeepLink("roadmapp://deeplink/promotion/location?locationId={locationId}")
class QuadeLinActivity : QuadeLinBase<FrameBinding>(), QuadeLinView {

    @Inject
    lateinit var loadingDialog: LoadingDialogController

    @Inject
    lateinit var quadeLinPresenter: QuadeLinContract

    @Inject
    lateinit var analytics: SuggestionPresenter

    @Inject
    lateinit var navigator: TransportSuggestionPresenter

    @Inject
    lateinit var tracker: SuggestionInteractor

    @Inject
    lateinit var errorDialog: ErrorDialogHelper

    override fun getScreenName(): String
        = "Promotion Location"

    override fun close() {
        finish()
    }

    /**
     * The layout root must be a FrameLayout, or the cast throws ClassCastException.
     */
    override fun inflateBinding(layoutInflater: LayoutInflater): FrameBinding {
        val rootView = layoutInflater.inflate(R.layout.activity_promotion_location, null, false)
                ?: throw NullPointerException("rootView")
        return FrameBinding(rootView as FrameLayout)
    }

    /**
     * Suppresses the exit animation, matching the one suppressed in onCreate.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(0, 0)

        val extras = intent.extras

        // Needs the is_deep_link_flag extra set to true and non-null extras; otherwise the error
        // dialog shows, and confirming it finishes the screen.
        if (intent.getBooleanExtra("is_deep_link_flag", false)
                && extras != null) {
            val locationIdTemp = extras.getString("locationId")
            // A '+' in a query value can arrive decoded as a space, so each space is turned back
            // into '+'; "ab cd" becomes "ab+cd".
            val locationId = locationIdTemp?.replace(" ", "+")

            // Assumes the injected contract is a QuadeLinPresenter; any other
            // implementation throws ClassCastException here.
            val presenter = quadeLinPresenter as QuadeLinPresenter
            // A null or empty id, including a missing extra, shows the error without making a
            // request.
            if (locationId.isNullOrEmpty()) {
                presenter.view.showErrorDialog()
            } else {
                // Loading is switched on before execute, and the callback receives the presenter.
                presenter.view.setLoading(true)
                presenter.getQuadeLin.execute(
                        QuadeLinCallback(presenter),
                        GetQuadeLinUseCase.Params(locationId))
            }
        } else {
            showErrorDialog()
        }
    }

    override fun onStart() {
        super.onStart()
        quadeLinPresenter.start()
    }

    override fun onStop() {
        super.onStop()
        quadeLinPresenter.stop()
    }

    /** The error's OK (its only button, which confirms) closes the screen: there is nothing behind it. */
    override fun showErrorDialog() {
        val dismissListener = object : MessageDialogFragment.MessageDialogCallbacks() {
            override fun onConfirm() {
                finish()
            }
        }
        errorDialog.showGenericError(this, dismissListener)
    }

    /**
     * Both calls go through the injected controller; show takes this activity as its host.
     */
    override fun setLoading(loading: Boolean) {
        if (loading) {
            loadingDialog.show(this)
        } else {
            loadingDialog.dismiss()
        }
    }
}
