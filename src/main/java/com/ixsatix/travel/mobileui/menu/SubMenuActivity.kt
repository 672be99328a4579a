/*
 * Shows a single list of link items and opens the one that is tapped. inflateBinding builds a
 * ListContainerBinding by hand. onCreate starts subMenuPresenter, sets up the toolbar with a back
 * button, and attaches itemAdapter with a click listener. onDestroy stops the presenter. Every tap
 * is tracked first; then only Custom links are opened, as a punch-out package or as a web page.
 */
package com.ixsatix.travel.mobileui.menu

import app.timeline4.TimelineEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.web.WebActivity
import app.binding.ListContainerBinding
import javax.inject.Inject
import app.trips.links.LinkAction
import menu2.MenuItemMapper
import menu.presenter.SubMenuPresenter
import menu.presenter.SubMenuPresenterFactory
import app.menu.MenuItemViewModel
import logging.Logger
import app.menu.listeners.FinishActivityAction
import toolbar.MenuItemDecoration
import toolbar.SubMenuBaseActivity
import app.icons.PackageUtil

@StabilityInferred(parameters = 0)
class SubMenuActivity : SubMenuBaseActivity(), SubMenuPresenterFactory {
    @Inject
    lateinit var itemAdapter: MenuAdapter

    @Inject
    lateinit var menuItemMapper: MenuItemMapper

    @Inject
    lateinit var subMenuPresenter: SubMenuPresenter

    val Binding get() = viewBinding as ListContainerBinding

    /** Tracks menu events through the activity's analytics listener. */
    fun eventTracker() = com.ixsatix.travel.mobileui.messages.MessageTracker(analyticsRepo)

    override fun close() = finish()

    override fun screenName(): String = "Submenu"

    // Binds the submenu layout by hand, failing with the name of the first missing view.
    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        val view = inflater.inflate(R.layout.activity_submenu, null, false)
        // id tracks the view being looked up, so the throw below names whichever lookup returned
        // null first.
        var id = R.id.recyclerView
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
        if (recyclerView != null) {
            // The scroll view is looked up by the id from androidx.transition.R and is only
            // checked for presence, not kept in the binding.
            id = androidx.transition.R.id.scrollView
            if (ViewBindings.findChildViewById<NestedScrollView>(view, androidx.transition.R.id.scrollView) != null) {
                // The root of activity_submenu must be a LinearLayout, or this cast throws.
                return ListContainerBinding(view as LinearLayout, recyclerView)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun finish() {
        super.finish()
        // The closing animation mirrors the one set in onCreate, so the screen slides in from the
        // right and back out to it.
        overridePendingTransition(R.anim.zoom_in, R.anim.slide_out_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.slide_in_right, R.anim.zoom_out)
        // Pairs with the stop call in onDestroy; the presenter is started before the toolbar and
        // the list are set up.
        subMenuPresenter.start()

        setupToolbar()
        setToolbarTitle(getString(R.string.UsefulLinks))
        setToolbarLeftButton(this, R.drawable.back_icon, R.string.Back, FinishActivityAction(this))
        setToolbarColor(R.color.TimelineColor)
        setToolbarVisible(true)

        Binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = itemAdapter
            addItemDecoration(MenuItemDecoration(context, true))
        }
        // The listener is set after the adapter is attached to the list, so it applies to every
        // click that follows.
        itemAdapter.listener = object : MenuAdapter.MenuItemListener {
            override fun onItemClick(menuItem: MenuItemViewModel) {
                // eventTracker builds a new MessageTracker on each call; the tap is tracked for
                // every item, including those that are not opened below.
                eventTracker().track(TimelineEvent.DragEvent2.ItemTapped(menuItem.presentationModel))

                // Only LinkAction.Custom is handled; any other kind of link is tracked but
                // ignored.
                val link = menuItem.presentationModel
                when (link) {
                    is LinkAction.Custom -> {
                        // punchOut is tried before url; when both are null the item is passed to
                        // Logger.e instead.
                        link.punchOut?.let { punchOut ->
                            PackageUtil.openPackageOrStore(this@SubMenuActivity, punchOut)
                        } ?: link.url?.let { url ->
                            WebActivity.IntentLauncher.launch(
                                this@SubMenuActivity,
                                url,
                                link.label
                            )
                        } ?: Logger.e("Can't open menu item: $menuItem")
                    }
                    else -> {}
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        subMenuPresenter.stop()
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
