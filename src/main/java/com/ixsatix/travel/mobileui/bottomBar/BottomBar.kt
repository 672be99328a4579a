package com.ixsatix.travel.mobileui.bottomBar

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBindings
import app.addmanual.AddManualDialog
import app.addmanual.BottomBarBadgeUpdater
import app.addmanual.HiltConstraintLayout
import app.analytics3.TripNavigationListener
import app.binding.BottomNavigationBarBinding
import app.events.BusEvent
import app.events.EventBus
import app.extensions.setOnSafeClickListener
import app.extensions.startActivityNewTask
import app.home.tabs.HomeTabResolver
import app.tabs.TabRouter
import app.timeline4.TimelineEvent
import bottombar.BottomBarButtonViewModel
import com.emburse.allianz.travel.R
import com.ixsatix.travel.enterprise.repository.user.UserLocalRepository
import com.ixsatix.travel.mobileui.carbonFootprint.CarbonFootprintActivity
import com.ixsatix.travel.mobileui.contact.multi.LorvaLorActivity
import com.ixsatix.travel.mobileui.discover.DiscoverActivity
import com.ixsatix.travel.mobileui.menu.MenuActivity
import com.ixsatix.travel.mobileui.messages.MessagesActivity
import com.ixsatix.travel.mobileui.promotion.PromotionActivity
import com.ixsatix.travel.mobileui.bravivan.RiskAndSafetyActivity
import com.ixsatix.travel.mobileui.timeline.TimelineActivity
import com.google.android.material.floatingactionbutton.FloatingActionButton
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import menu.model.MenuSection

/**
 * Navigation bar with a fixed set of slots. bindItem and openTab read the injected fields, so
 * calling either before injection throws UninitializedPropertyAccessException.
 */
class BottomBar : HiltConstraintLayout {

    @Inject
    lateinit var bottomBarButtonViewModelMapper: TabRouter

    @Inject
    lateinit var bottomBarButtonTypeMapper: HomeTabResolver

    @Inject
    lateinit var userLocalRepository: UserLocalRepository

    val binding: BottomNavigationBarBinding
    /**
     * Must be assigned before bindItem runs. Every bind compares against it, and reading an unset
     * lateinit throws.
     */
    private lateinit var activeButtonType: MenuSection

    /**
     * All three are optional. With no listener, clicks still navigate, and with no gateway,
     * nothing is logged.
     */
    var onClickListener: OnTabClickListener? = null
    var fragmentManager: FragmentManager? = null
    var analyticsGateway: TripNavigationListener? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        // Inflated without attaching, then added, so the returned view is the layout root itself
        // rather than this bar. The binding needs that root.
        val view = LayoutInflater.from(context).inflate(R.layout.view_bottom_bar, this, false)
        addView(view)
        // Each required child is looked up here, so a layout missing one fails at construction
        // with the resource name in the message.
        val addTripButton = ViewBindings.findChildViewById<FloatingActionButton>(view, R.id.addTripButton)
            ?: throw missingViewException(view, R.id.addTripButton)
        // These lookups only check that the view is present. The results are not kept.
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.bottomBarButtonsContainer)
            ?: throw missingViewException(view, R.id.bottomBarButtonsContainer)
        ViewBindings.findChildViewById<ImageView>(view, R.id.bottomBarGradient)
            ?: throw missingViewException(view, R.id.bottomBarGradient)
        ViewBindings.findChildViewById<View>(view, R.id.fabPlaceholder)
            ?: throw missingViewException(view, R.id.fabPlaceholder)
        val firstItem = ViewBindings.findChildViewById<BottomBarItem>(view, R.id.item1)
            ?: throw missingViewException(view, R.id.item1)
        val secondItem = ViewBindings.findChildViewById<BottomBarItem>(view, R.id.item2)
            ?: throw missingViewException(view, R.id.item2)
        ViewBindings.findChildViewById<TextView>(view, R.id.item3)
            ?: throw missingViewException(view, R.id.item3)
        val fourthItem = ViewBindings.findChildViewById<BottomBarItem>(view, R.id.item4)
            ?: throw missingViewException(view, R.id.item4)
        val fifthItem = ViewBindings.findChildViewById<BottomBarItem>(view, R.id.item5)
            ?: throw missingViewException(view, R.id.item5)
        // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
        this.binding = BottomNavigationBarBinding(
            view as ConstraintLayout,
            addTripButton,
            firstItem,
            secondItem,
            fourthItem,
            fifthItem
        )
    }

    /**
     * Marks [activeSection] as the current tab and binds the slots: Timeline, Messages, the add
     * button, the configured home tab and Menu, in that order (tab 1 to 5).
     */
    fun setup(activeSection: MenuSection) {
        activeButtonType = activeSection
        fun position(index: Int) =
            context.getString(R.string.IndexOfTotal_Accessibility, index.toString(), "5")
        bindItem(binding.firstItem, MenuSection.Timeline, position(1))
        bindItem(binding.secondItem, MenuSection.Messages, position(2))
        bindItem(binding.thirdItem, bottomBarButtonTypeMapper.resolve(), position(4))
        bindItem(binding.fourthItem, MenuSection.Menu, position(5))
        binding.floatingActionButton.contentDescription =
            "${context.getString(R.string.AddToTrip)}; ${position(3)}"
        binding.floatingActionButton.setOnSafeClickListener(AddToTripClickListener(this))
    }

    /** The unread count posted by the message store, which sets the Messages tab's dot while the bar is shown. */
    private var unreadMessages: Disposable? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        unreadMessages = EventBus.serializedSubject.ofType(BusEvent.UnReadMessages::class.java)
            .observeOn(AndroidSchedulers.mainThread()).subscribe(BottomBarBadgeUpdater(this)::invoke)
    }

    override fun onDetachedFromWindow() {
        unreadMessages?.dispose()
        super.onDetachedFromWindow()
    }

    private fun missingViewException(view: View, id: Int) =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    /**
     * Sets the icon, label, spoken description and click handling for one slot. Selected styling
     * is applied only when buttonType equals activeButtonType.
     */
    fun bindItem(bottomBarItem: BottomBarItem, buttonType: MenuSection, contentDescription: String) {
        val mapperContext = bottomBarButtonViewModelMapper.context
        // Icon drawable resource ids paired with the tab titles
        val viewModel = when (buttonType) {
            MenuSection.Timeline -> BottomBarButtonViewModel(R.drawable.ic_timeline, mapperContext.getString(R.string.Timeline))
            MenuSection.Messages -> BottomBarButtonViewModel(R.drawable.ic_messages, mapperContext.getString(R.string.Messages))
            MenuSection.AddToTrip -> BottomBarButtonViewModel(R.drawable.ic_add, mapperContext.getString(R.string.AddToTrip))
            MenuSection.Discover -> BottomBarButtonViewModel(R.drawable.ic_emburse_discover, mapperContext.getString(R.string.Discover))
            MenuSection.Menu -> BottomBarButtonViewModel(R.drawable.ic_menu, mapperContext.getString(R.string.Menu))
            MenuSection.RiskAndSafety -> BottomBarButtonViewModel(R.drawable.ic_risk_and_safety, mapperContext.getString(R.string.RiskAndSafety))
            MenuSection.Contacts -> BottomBarButtonViewModel(R.drawable.ic_contacts, mapperContext.getString(R.string.Contacts))
            MenuSection.CarbonFootprint -> BottomBarButtonViewModel(R.drawable.ic_carbon_footprint, mapperContext.getString(R.string.CarbonFootprint))
            MenuSection.TopDestinations -> BottomBarButtonViewModel(R.drawable.ic_top_destinations, mapperContext.getString(R.string.TDMenuTitle))
        }
        // Read from this view's context, while the titles come from the mapper's context.
        val accessibilityDescription = context.resources.getString(R.string.SelectedTab_Accessibility)
        val isSelectedItem = buttonType == activeButtonType

        bottomBarItem
            .binding
            .let {
                if (isSelectedItem) {
                    bottomBarItem.selected = true
                    it.labelView.setTextColor(bottomBarItem.selectedColor)
                    it.secondIconView.imageTintList = bottomBarItem.iconTint
                    it.dividerView.backgroundTintList = bottomBarItem.iconTint
                    it.dividerView.isVisible = true
                    bottomBarItem.invalidate()
                    bottomBarItem.requestLayout()
                }

                // With label "Timeline", accessibility text "selected" and description "tab 1 of
                // 5", this gives "Timeline; selected; tab 1 of 5".
                bottomBarItem.contentDescription = if (isSelectedItem) {
                    "${viewModel.text}; $accessibilityDescription; $contentDescription"
                } else {
                    "${viewModel.text}; $contentDescription"
                }

                it.secondIconView.setImageResource(viewModel.drawableRes)

                it.labelView.text = viewModel.text
            }
        // Redraw and re-measure after the icon and label change, so the new drawable and text size
        // are used.
        bottomBarItem.invalidate()
        bottomBarItem.requestLayout()
        bottomBarItem.setOnSafeClickListener {
            // Tapping the slot already marked selected does nothing, so the current screen is not
            // launched again.
            if (!bottomBarItem.selected) {
                openTab(buttonType)
                onClickListener?.let { listener ->
                    // The type mapper yields the timeline as the default tab
                    val defaultButtonType = bottomBarButtonTypeMapper.run { MenuSection.Timeline }
                    // The second argument is true whenever the active tab is not the timeline.
                    listener.onButtonClicked(buttonType, defaultButtonType != activeButtonType)
                }
            }
        }
    }

    /**
     * Internal so AddToTripClickListener can reuse it. Each branch logs its event first, when a
     * gateway is set, and then opens the screen.
     */
    internal fun openTab(newSelection: MenuSection) {
        when (newSelection) {
            MenuSection.Timeline -> {
                analyticsGateway?.onResultReceived(TimelineEvent.Compose.Help)
                context.startActivityNewTask(Intent().setClass(context, TimelineActivity::class.java))
            }
            MenuSection.Messages -> {
                analyticsGateway?.onResultReceived(TimelineEvent.Compose.Close)
                context.startActivityNewTask(Intent().setClass(context, MessagesActivity::class.java))
            }
            // Without a fragment manager, Add to trip shows nothing and logs nothing.
            MenuSection.AddToTrip -> fragmentManager?.let { fm ->
                AddManualDialog().apply {
                    // The tracker is set before show, so the dialog reports through the same
                    // gateway.
                    tracker = analyticsGateway
                    show(fm, "AddManualDialog")
                    analyticsGateway?.onResultReceived(TimelineEvent.Compose.Welcome)
                }
            }
            MenuSection.Discover -> {
                analyticsGateway?.onResultReceived(TimelineEvent.Compose.Back)
                DiscoverActivity.Launcher.start(context)
            }
            MenuSection.TopDestinations -> {
                analyticsGateway?.onResultReceived(TimelineEvent.Compose.Done)
                // Reads the in-memory user on every tap, so the merchant id is the one current at
                // click time.
                val merchantId = userLocalRepository.getFromMemory()!!.merchantId
                PromotionActivity.PromotionLauncher.startWithBottomBar(context, merchantId)
            }
            MenuSection.Menu -> {
                analyticsGateway?.onResultReceived(TimelineEvent.Compose.Finish)
                context.startActivityNewTask(Intent().setClass(context, MenuActivity::class.java))
            }
            MenuSection.RiskAndSafety -> {
                analyticsGateway?.onResultReceived(TimelineEvent.Compose.Retry)
                RiskAndSafetyActivity.Launcher.start(context)
            }
            MenuSection.Contacts -> {
                analyticsGateway?.onResultReceived(TimelineEvent.Compose.Next)
                LorvaLorActivity.Navigator.start(context, false)
            }
            MenuSection.CarbonFootprint -> {
                analyticsGateway?.onResultReceived(TimelineEvent.Compose.Skip)
                CarbonFootprintActivity.CarbonFootprintLauncher.start(context)
            }
        }
    }

    /**
     * Declared as a fun interface so callers can pass a lambda.
     */
    fun interface OnTabClickListener {
        fun onButtonClicked(buttonType: MenuSection, isNotTimeline: Boolean)
    }
}
