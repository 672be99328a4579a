/*
 * Shows a "Share Itinerary" screen: a checkable list of trip items, a close button and a share
 * button. The injected adapter reports each selection change through a listener. The activity
 * keeps the latest selected list in a local variable that both that listener and the share click
 * handler capture. The share button is enabled only while that list is non-empty, and a click
 * passes the list to the presenter. The presenter is started in onCreate and stopped in onDestroy,
 * and the public methods let other code show the empty state or the loading dialog.
 */
package com.ixsatix.travel.mobileui.fenvovio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

import com.emburse.allianz.travel.R

import com.ixsatix.travel.mobileui.fenvovio.FenvoVioEvents
import app.binding.ActivityFenvoVioBinding
import app.fragment.injection.LoadingDialogController
import app.icons.IconDrawableFactory
import app.fenvovio.FenvoVioBaseActivity
import app.ui.base.NavigationClickListener
import itinerary.share2.FenvoVioPresenter
import itinerary.share2.FenvoVioPresenterProvider
import sharing.ShareableTripItemViewModel
import com.ixsatix.travel.mobileui.fenvovio.FenvoVioTracker

import javax.inject.Inject

class FenvoVioActivity : FenvoVioBaseActivity<ViewBinding>(), FenvoVioPresenterProvider {

    /**
     * Receives the selected items on a share click; start() and stop() tie its lifecycle to
     * onCreate and onDestroy.
     */
    @Inject
    lateinit var fenvoVioPresenter: FenvoVioPresenter

    @Inject
    lateinit var tracker: FenvoVioTracker

    /**
     * This instance gets the selection listener in onCreate and is then set as the recycler view's
     * adapter.
     */
    @Inject
    lateinit var adapter: FenvoVioAdapter

    /**
     * Shown and dismissed only through setLoadingVisible.
     */
    @Inject
    lateinit var loadingDialog: LoadingDialogController

    /**
     * Goes through finish() so the exit transition set there also applies when closing.
     */
    override fun close() {
        finish()
    }

    override fun getToolbarTitle() = "Share Itinerary"

    /**
     * The layout is inflated without a parent, and each child view is looked up in a fixed order.
     */
    override fun inflateBinding(layoutInflater: LayoutInflater): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_share_itinerary, null, false)
        // Binds the required child views, failing with the id of the first missing one
        var missingId = R.id.buttonTextView
        if (ViewBindings.findChildViewById<TextView>(view, R.id.buttonTextView) != null) {
            missingId = R.id.buttonView
            val buttonView = ViewBindings.findChildViewById<TextView>(view, R.id.buttonView)
            if (buttonView != null) {
                missingId = R.id.closeButton
                val closeButton = ViewBindings.findChildViewById<ImageButton>(view, R.id.closeButton)
                if (closeButton != null) {
                    missingId = R.id.contentContainerLayout
                    if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.contentContainerLayout) != null) {
                        missingId = R.id.headerContainer
                        if (ViewBindings.findChildViewById<RelativeLayout>(view, R.id.headerContainer) != null) {
                            missingId = R.id.noTripsToShareTextView
                            val noTripsToShareTextView =
                                ViewBindings.findChildViewById<TextView>(view, R.id.noTripsToShareTextView)
                            if (noTripsToShareTextView != null) {
                                missingId = R.id.recyclerView
                                val recyclerView =
                                    ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
                                if (recyclerView != null) {
                                    // Only five views go into the binding. buttonTextView,
                                    // contentContainerLayout and headerContainer only have to
                                    // exist. The root must be a LinearLayout, or the cast throws
                                    // ClassCastException.
                                    return ActivityFenvoVioBinding(
                                        view as LinearLayout,
                                        buttonView,
                                        closeButton,
                                        noTripsToShareTextView,
                                        recyclerView
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId still holds the id that failed. For example, with no closeButton in the layout
        // the checks stop there, and the message names closeButton's resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun finish() {
        super.finish()
        // Set after super.finish(), so the exit animation replaces the default transition.
        overridePendingTransition(R.anim.zoom_in, R.anim.slide_out_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Entry animation; finish() sets the matching exit animation.
        overridePendingTransition(R.anim.slide_in_right, R.anim.zoom_out)
        // Paired with stop() in onDestroy.
        fenvoVioPresenter.start()
        (binding as ActivityFenvoVioBinding).closeButton.setImageDrawable(
            IconDrawableFactory.createCircleIconFromResource(
                this,
                R.drawable.ic_back,
                resources.getColor(R.color.secondary, null),
                R.color.primary,
                IconDrawableFactory.IconSize.SMALLMEDIUM
            )
        )
        (binding as ActivityFenvoVioBinding).closeButton.setOnClickListener(
            NavigationClickListener(
                this,
                3
            )
        )

        // Nothing is selected yet, so the share button starts disabled.
        setShareButtonEnabled(false)
        // Replaced by the adapter's list on each toggle. For example, checking two items gives a
        // list of two and enables the button, and unchecking both gives an empty list and disables
        // it again.
        var selected: List<ShareableTripItemViewModel> = emptyList()
        adapter.selectionListener = object :
            FenvoVioAdapter.OnSelectionChangedListener {
            override fun onSelectionChanged(items: ArrayList<ShareableTripItemViewModel>) {
                selected = items
                setShareButtonEnabled(
                    selected.isNotEmpty()
                )
            }
        }
        (binding as ActivityFenvoVioBinding).recyclerView.layoutManager =
            LinearLayoutManager((binding as ActivityFenvoVioBinding).recyclerView.context)
        (binding as ActivityFenvoVioBinding).recyclerView.adapter =
            (binding as ActivityFenvoVioBinding).recyclerView.adapter
        (binding as ActivityFenvoVioBinding).recyclerView.addItemDecoration(
            DividerItemDecoration(
                (binding as ActivityFenvoVioBinding).recyclerView.context,
                DividerItemDecoration.VERTICAL
            )
        )
        (binding as ActivityFenvoVioBinding).recyclerView.adapter = adapter
        // Logged on each onCreate, so it is logged again when the activity is recreated.
        analyticsTracker.track(FenvoVioEvents.FenvoVio.Opened)

        (binding as ActivityFenvoVioBinding).buttonView.setOnClickListener {
            // Sends the latest list from the adapter. The button is disabled while that list is
            // empty.
            fenvoVioPresenter.shareItems(selected)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy() and balances the start() call in onCreate.
        fenvoVioPresenter.stop()
    }

    /**
     * Sets both isEnabled and isClickable. The background switches between white and
     * white_transparent as the visible cue.
     */
    fun setShareButtonEnabled(enabled: Boolean) {
        (binding as ActivityFenvoVioBinding).buttonView.isEnabled = enabled
        (binding as ActivityFenvoVioBinding).buttonView.isClickable = enabled
        if (enabled) {
            (binding as ActivityFenvoVioBinding).buttonView.setBackgroundResource(R.color.white)
        } else {
            (binding as ActivityFenvoVioBinding).buttonView.setBackgroundResource(R.color.white_transparent)
        }
    }

    /**
     * Swaps the list for the no-trips text; nothing in this class switches it back.
     */
    fun showEmptyState() {
        (binding as ActivityFenvoVioBinding).recyclerView.visibility = View.GONE
        (binding as ActivityFenvoVioBinding).noTripsToShareTextView.visibility = View.VISIBLE
    }

    fun setLoadingVisible(visible: Boolean) {
        if (visible) {
            // show needs the activity as its host, while dismiss takes no arguments.
            loadingDialog.show(this)
        } else {
            loadingDialog.dismiss()
        }
    }
}
