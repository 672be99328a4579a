/*
 * Shows a promotion screen whose elements fill a RecyclerView, loaded for a templateId and
 * contentId pair taken from the launch intent's extras. onCreate chooses between bottom-bar mode
 * and back-button mode, attaches the injected adapter, then either shows the loading dialog and
 * starts GetLatestPromotionUseCase with a PromotionObserver over the presenter, or shows an error
 * dialog that closes the screen. The ids are copied into analyticsInfo before the request so the
 * observer and error tracking can read them. onStop stops the presenter, and finish picks an exit
 * animation that matches the entry.
 */
package com.ixsatix.travel.mobileui.promotion

import android.content.Context
import android.content.Intent
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.ixsatix.travel.mobileui.promotion.PromotionAnalyticsEvents
import app.extensions.startActivityNewTask
import app.fragment.injection.ErrorDialogHelper
import app.fragment.injection.LoadingDialogController
import app.fragment.injection.MessageDialogFragment
import app.icons.IconDrawableFactory
import com.ixsatix.travel.mobileui.promotion.appConfiguration
import app.navigation.setupBottomBar
import app.promotion.PromotionElementMapper
import app.ui.base.BaseActivity
import app.util.StringUtils
import com.airbnb.deeplinkdispatch.DeepLink
import com.emburse.allianz.travel.R
import com.emburse.allianz.travel.databinding.ActivityPromotionBinding
import menu.model.MenuSection
import promotion.GetLatestPromotionUseCase
import promotion2.PromotionContract
import promotion2.PromotionObserver
import promotion2.PromotionPresenter
import promotion2.PromotionView
import java.util.Locale
import javax.inject.Inject

/**
 * The deep-link dispatcher places the templateId and contentId query values in the intent extras
 * under those names, which onCreate reads.
 */
@DeepLink("roadmapp://deeplink/promotion?templateId={templateId}&contentId={contentId}")
class PromotionActivity : PromotionActivityBase<ActivityPromotionBinding>(), PromotionView {

    /**
     * Injected as the contract type, but onCreate and onStop cast it to PromotionPresenter, so the
     * binding must supply that class or a ClassCastException follows.
     */
    @Inject lateinit var promotionPresenter: PromotionContract
    @Inject lateinit var adapter: PromotionAdapter
    @Inject lateinit var analytics: PromotionElementMapper

    @Inject lateinit var errorDialog: ErrorDialogHelper
    @Inject lateinit var loadingDialog: LoadingDialogController
    override fun getScreenName(): String = "Promotion"

    /**
     * Checks the required children in order: backButton, then bottomSpace, then
     * promotionRecyclerView. missingId always holds the first id not found, so the exception names
     * that view; bottomSpace is only checked, not kept in the binding.
     */
    override fun inflateBinding(inflater: LayoutInflater): ActivityPromotionBinding {
        val view = inflater.inflate(R.layout.activity_promotion, null, false)
        var missingId = R.id.backButton
        val backButton = ViewBindings.findChildViewById<ImageButton>(view, R.id.backButton)
        if (backButton != null) {
            missingId = R.id.bottomSpace
            if (ViewBindings.findChildViewById<View>(view, R.id.bottomSpace) != null) {
                // The root LinearLayout fills two of the binding's constructor slots; a layout
                // whose root is not a LinearLayout fails this cast.
                val root = view as LinearLayout
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.promotionRecyclerView)
                if (recyclerView != null) {
                    return ActivityPromotionBinding(root, backButton, root, recyclerView)
                }
                missingId = R.id.promotionRecyclerView
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Set in onCreate from the launch extra and read again in finish to choose the exit animation.
     */
    var showBottomBar = false

    /**
     * Fields default to empty strings, so analytics events never carry null ids.
     */
    data class AnalyticsInfo(
        var analyticsTitle: String = "",
        var templateId: String = "",
        var contentId: String = "")

    val analyticsInfo = AnalyticsInfo()

    /** Names PromotionObserver reads: the analytics info, the element mapper and the tracker. */
    val analyticsData: AnalyticsInfo get() = analyticsInfo
    val mapper: PromotionElementMapper get() = analytics
    /**
     * Each access builds a new PromotionTracker around analyticsRepo.
     */
    val analyticsTracker: PromotionTracker get() = PromotionTracker(analyticsRepo)

    fun analyticsTracker(): PromotionTracker = analyticsTracker

    /**
     * Both launchers take templateId from the app configuration and build contentId by formatting
     * destinationsOverviewContentId with the lowercased merchant id, e.g. "AB" becomes "ab";
     * Locale.ROOT keeps the lowercasing the same on every device locale.
     */
    object PromotionLauncher {
        fun start(context: Context, merchantId: String) {
            val intent = Intent().setClass(context, PromotionActivity::class.java)
            intent.putExtra("templateId", appConfiguration.get().features.destinations.templateId)
            intent.putExtra("contentId", context.resources.getString(R.string.destinationsOverviewContentId,
                    merchantId.lowercase(Locale.ROOT)))
            startActivityNewTask(context, intent)
        }

        /**
         * Same as start, plus the showBottomBar extra that switches the screen to bottom-bar mode
         * with no transitions.
         */
        fun startWithBottomBar(context: Context, merchantId: String) {
            val intent = Intent().setClass(context, PromotionActivity::class.java)
            intent.putExtra("showBottomBar", true)
            intent.putExtra("templateId", appConfiguration.get().features.destinations.templateId)
            intent.putExtra("contentId", context.resources.getString(R.string.destinationsOverviewContentId,
                    merchantId.lowercase(Locale.ROOT)))
            startActivityNewTask(context, intent)
        }
    }

    /**
     * The transition is set after super.finish so it applies to this exit: none in bottom-bar
     * mode, otherwise zoom_in and slide_out_right, mirroring the entry in onCreate.
     */
    override fun finish() {
        super.finish()
        if (showBottomBar) {
            // no transition animation
            overridePendingTransition(0, 0)
        } else {
            overridePendingTransition(R.anim.zoom_in, R.anim.slide_out_right)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        intent.getBooleanExtra("is_deep_link_flag", false)

        promotionPresenter
        // A missing key or null extras both give false.
        showBottomBar = intent.extras?.getBoolean("showBottomBar") ?: false
        if (showBottomBar) {
            overridePendingTransition(0, 0)
            setupBottomBar(MenuSection.TopDestinations)
        } else {
            overridePendingTransition(R.anim.slide_in_right, R.anim.zoom_out)
            // In back-button mode the back icon is drawn in code as a small circle with the
            // secondary and primary colours.
            val backIcon: LayerDrawable = IconDrawableFactory.createCircleIconFromResource(this, R.drawable.ic_back,
                    resources.getColor(R.color.secondary, null), R.color.primary, IconDrawableFactory.IconSize.SMALL)
            with (binding as ActivityPromotionBinding) {
                backButton.setImageDrawable(backIcon)
                backButton.setOnClickListener { finish() }
                backButton.visibility = View.VISIBLE
            }
        }

        with (binding as ActivityPromotionBinding) {
            // Without a layout manager the RecyclerView lays out no items.
            promotionRecyclerView.layoutManager = LinearLayoutManager(this@PromotionActivity)
            promotionRecyclerView.adapter = adapter
        }

        //extract content from intent
        val extras = intent.extras
        var templateId : String? = null
        var contentId : String?  = null
        // With no extras at all the error shows at once and analyticsInfo keeps its empty strings.
        if (extras != null){
            templateId = extras.getString("templateId")
            contentId = extras.getString("contentId")
            if (contentId != null) {
                // Spaces in contentId become plus signs, e.g. "city guide" becomes "city+guide".
                contentId = StringUtils.replace(contentId, " ", "+")
            }
        } else {
            showError()
            return
        }

        analyticsInfo.templateId = templateId ?: ""
        analyticsInfo.contentId = contentId ?: ""
        val presenter = promotionPresenter as PromotionPresenter
        // Both ids must be non-empty: a null or "" in either one shows the error instead of a
        // request.
        if (!templateId.isNullOrEmpty() && !contentId.isNullOrEmpty()) {
            //do request
            (presenter.view as PromotionActivity).showLoading(true)
            // Results come back through PromotionObserver, which is given the presenter.
            presenter.getPromotion.execute(PromotionObserver(presenter), GetLatestPromotionUseCase.Params(templateId, contentId))
        } else {
            (presenter.view as PromotionActivity).showError()
        }
    }

    override fun onStart() {
        super.onStart()
        promotionPresenter
    }

    override fun onStop() {
        super.onStop()
        (promotionPresenter as PromotionPresenter).stop()
    }

    /** The error's OK (its only button, which confirms) closes the screen: there is nothing behind it. */
    fun showError(){
        // Only onConfirm is overridden, so only confirming the dialog closes the screen.
        val dismissListener = object : MessageDialogFragment.MessageDialogCallbacks() {
            override fun onConfirm() {
                finish()
            }
        }
        errorDialog.showGenericError(this, dismissListener)
        // The error event carries the ids held at that moment, empty strings if none were read.
        analyticsTracker().trackGeneral(PromotionAnalyticsEvents.PromotionError(mapOf(
            "templateId" to analyticsInfo.templateId,
            "contentId" to analyticsInfo.contentId
        )))
    }

    fun showLoading(show: Boolean) {
        if (show) {
            // The loading dialog is shown on this activity and dismissed through the same
            // controller.
            loadingDialog.show(this)
        } else {
            loadingDialog.dismiss()
        }
    }

    /**
     * Closing from the view contract goes through finish, so the same exit animation choice
     * applies.
     */
    override fun close() {
        finish()
    }
}
