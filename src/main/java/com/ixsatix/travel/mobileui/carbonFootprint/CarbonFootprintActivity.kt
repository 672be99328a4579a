/*
 * Shows the carbon footprint promotions screen, with a back button above a RecyclerView that uses
 * the injected PromotionAdapter. onCreate reads the "showBottomBar" extra to choose between two
 * modes: one shows the bottom bar and uses no transition animation, the other shows a circular
 * close icon and slide/zoom animations. finish makes the same choice again for the exit animation.
 * After the list is wired up, onCreate shows the loading dialog and runs the presenter's use case
 * through a CarbonFootprintSubscriber, and onStop stops the presenter. The two nested objects
 * build the launch intents.
 */
package com.ixsatix.travel.mobileui.carbonFootprint

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.airbnb.deeplinkdispatch.DeepLink
import com.emburse.allianz.travel.R
import app.carbonfootprint.CarbonFootprintContract
import app.carbonfootprint.CarbonFootprintPresenter
import app.carbonfootprint.CarbonFootprintPresenterFactory
import app.carbonfootprint.CarbonFootprintSubscriber
import app.carbonfootprint2.CarbonFootprintBaseActivity
import app.carbonfootprint2.ClickActionListener
import app.binding.LinearRecyclerBinding
import app.extensions.startActivityNewTask
import app.fragment.injection.ErrorDialogHelper
import app.fragment.injection.LoadingDialogController
import app.icons.IconDrawableFactory
import footprint.CarbonFootprintBuilder
import menu.model.MenuSection
import app.navigation.setupBottomBar
import com.ixsatix.travel.mobileui.promotion.PromotionAdapter
import javax.inject.Inject

class CarbonFootprintActivity : CarbonFootprintBaseActivity<ViewBinding>(), CarbonFootprintPresenterFactory {

    @Inject
    lateinit var carbonFootprintPresenter: CarbonFootprintContract
    @Inject
    lateinit var adapter: PromotionAdapter
    @Inject
    lateinit var tracker: CarbonFootprintBuilder

    @Inject
    lateinit var viewModel: ErrorDialogHelper

    @Inject
    lateinit var loadingDialog: LoadingDialogController

    /**
     * Set once in onCreate from the intent extra and read again in finish, so the entry and exit
     * animations always match the chosen mode.
     */
    private var hasBottomBar: Boolean = false

    /**
     * Read and written only through selectedPosition in this class.
     */
    var retryCount = 0

    /** The promotion list's adapter, mapper, selected tab and error dialog, as the subscriber names them. */
    val promotionAdapter: PromotionAdapter get() = adapter
    val mapper: CarbonFootprintBuilder get() = tracker
    /**
     * Backed by retryCount, so setting either one changes the value the other returns.
     */
    var selectedPosition: Int
        get() = retryCount
        set(value) { retryCount = value }
    val errorDialog: ErrorDialogHelper get() = viewModel

    /**
     * Delegates to setLoading, so both names control the same loading dialog.
     */
    fun setLoaderVisible(visible: Boolean) = setLoading(visible)

    /**
     * Checks the views in order, first backButton and then promotionRecyclerView, and throws for
     * the first one it cannot find.
     */
    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        // Inflated with no parent, because the returned binding owns the root and the base
        // activity attaches it.
        val view = inflater.inflate(R.layout.activity_carbon_footprint, null, false)
        // Starts as the button's id and changes to the list's id only after the button is found,
        // so the exception names the view that is actually missing.
        var missingId = R.id.backButton
        val button = ViewBindings.findChildViewById<ImageButton>(view, R.id.backButton)
        if (button != null) {
            val layout = view as LinearLayout
            val list = ViewBindings.findChildViewById<RecyclerView>(view, R.id.promotionRecyclerView)
            if (list != null) {
                // The root LinearLayout is passed twice, once as the binding root and once as the
                // container that onCreate paints white.
                return LinearRecyclerBinding(layout, button, layout, list)
            }
            missingId = R.id.promotionRecyclerView
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getToolbarTitle(): String {
        return "Carbon Footprint"
    }

    override fun finish() {
        super.finish()

        if (hasBottomBar) {
            overridePendingTransition(0, 0)
        } else {
            // Reverses the entry pair slide_in_right/zoom_out that onCreate uses in the same mode.
            overridePendingTransition(R.anim.zoom_in, R.anim.slide_out_right)
        }
    }

    /**
     * Routes through finish, so closing plays the same exit animation as any other finish.
     */
    override fun close() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This cast holds because inflateBinding returns only a LinearRecyclerBinding.
        with(binding as LinearRecyclerBinding) {
            val color = getColor(R.color.white)
            container.setBackgroundColor(color)
        }

        // A missing extras bundle or missing key gives false. For example, the deep link intent
        // carries no extras and opens in close-button mode, while the launcher sets true.
        hasBottomBar = intent.extras?.getBoolean("showBottomBar") ?: false

        if (hasBottomBar) {
            overridePendingTransition(0, 0)
            setupBottomBar(MenuSection.CarbonFootprint)
        } else {
            // Only in this mode is the back button given an icon and a listener and made visible.
            overridePendingTransition(R.anim.slide_in_right, R.anim.zoom_out)

            val image = IconDrawableFactory
                .createCircleIconFromResource(
                    this,
                    R.drawable.ic_close,
                    getColor(R.color.secondary),
                    R.color.primary,
                    IconDrawableFactory.IconSize.SMALL
                )
            (binding as LinearRecyclerBinding).button.setImageDrawable(image)
            (binding as LinearRecyclerBinding).button.setOnClickListener(ClickActionListener(this, 0))
            (binding as LinearRecyclerBinding).button.visibility = View.VISIBLE
        }

        (binding as LinearRecyclerBinding).list.layoutManager = LinearLayoutManager(this)
        (binding as LinearRecyclerBinding).list.adapter = adapter

        // Shows the loading dialog and requests the carbon footprint promotions
        val presenter = carbonFootprintPresenter as CarbonFootprintPresenter
        // The carbon emission type is read from the configuration once per creation and handed to
        // the subscriber.
        val carbonFootprint = presenter.configurationProvider.get().features.carbonEmission.type
        (presenter.view as CarbonFootprintActivity).setLoading(true)
        // The use case runs only from onCreate, so returning to the screen after onStop does not
        // request the promotions again.
        presenter.useCase.execute(CarbonFootprintSubscriber(presenter, carbonFootprint), null)
    }

    override fun onStart() {
        super.onStart()
        // Fails early when the presenter was not injected
        carbonFootprintPresenter
    }

    override fun onStop() {
        super.onStop()
        // Stopped on every onStop, even though the request starts only in onCreate.
        carbonFootprintPresenter.stop()
    }

    fun setLoading(shouldLoad: Boolean) {
        if (shouldLoad) {
            loadingDialog.show(this)
        } else {
            loadingDialog.dismiss()
        }
    }

    /**
     * Used to open the screen in bottom-bar mode through startActivityNewTask.
     */
    object CarbonFootprintLauncher {
        fun start(context: Context) {
            val starter = Intent().setClass(context, CarbonFootprintActivity::class.java)
            starter.putExtra("showBottomBar", true)
            context.startActivityNewTask(starter)
        }
    }

    /**
     * The deep link ignores the passed extras and sets no "showBottomBar", so a deep-linked screen
     * always opens in close-button mode.
     */
    object DeepLinkIntent {
        @DeepLink("roadmapp://deeplink/carbonfootprint")
        @JvmStatic
        fun deepLinkedInstance(context: Context, extras: Bundle): Intent =
            Intent(context, CarbonFootprintActivity::class.java)
    }
}
