/*
 * Shows alternative flights for one flight in two lists: same-airline results in secondaryList and
 * other-airline results in primaryList. onCreate fills both lists with placeholder rows and builds
 * identical use-case parameters from intent extras. It stores those parameters on the presenter
 * and starts both lookups, each with its own observer. Later, the show methods replace a list's
 * placeholder adapter with its real adapter, while the showNo methods hide that list instead.
 * Several casts assume the presenter is AlternateFlightsPresenterImpl and that its view is this
 * activity. When the "useTimelineTransition" extra is true, opening and finishing play matching
 * slide and zoom animations.
 */
package com.ixsatix.travel.mobileui.details.flight.alternateflights

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

import pelnolor.GetOtherAirlinesUseCase
import pelnolor.GetSameAlternateFlightsUseCase

import address.ui.MultiActionClickListener
import app.flight.alternate.AlternateFlightsPresenterImpl
import app.flight.alternate.OtherAlternateFlightsObserver
import app.flight.alternate.SameAlternateFlightsObserver
import app.flight.alternate.SameAlternateFlightsPresenter
import app.flight.alternate.SameAlternateFlightsPresenterView
import app.binding.ListScreenBinding
import app.icons.IconDrawableFactory
import app.flight.mapper2.PelnoLorGroupMapper
import app.flight.model.PelnoLorGroupView
import app.pelnolor.ui.PelnoLorPlaceholderAdapter
import app.pelnolor.ui.InjectableActivity

import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.details.flight.alternateflights.model.PelnoLorGroupViewModel

import javax.inject.Inject

import org.joda.time.DateTime

class PelnoLorActivity : InjectableActivity<ListScreenBinding>(), SameAlternateFlightsPresenterView {

    @Inject lateinit var pelnoLorPresenter: SameAlternateFlightsPresenter

    /** The presenter, under the name the shared click listener uses. */
    val presenter: SameAlternateFlightsPresenter get() = pelnoLorPresenter
    /**
     * Converts in both directions: toViewModel turns presenter groups into adapter rows, and
     * toPresentation turns a tapped row back for the dialog.
     */
    @Inject lateinit var mapper: PelnoLorGroupMapper

    /** The group mapper, under the name the presenter's dialog uses (map = toViewModel). */
    val pelnoLorGroupViewModelMapper: PelnoLorGroupMapper get() = mapper

    /**
     * There are two placeholder adapters and two real adapters, one of each per list. Each list
     * starts on its placeholder adapter and is switched to its real adapter once results arrive.
     */
    @Inject lateinit var samePlaceholderAdapter: PelnoLorPlaceholderAdapter
    @Inject lateinit var otherPlaceholderAdapter: PelnoLorPlaceholderAdapter
    @Inject lateinit var samePelnoLorAdapter: PelnoLorAdapter
    @Inject lateinit var otherPelnoLorAdapter: PelnoLorAdapter

    /**
     * Read once in onCreate and checked again in finish, so the exit animation plays only when the
     * entry animation did.
     */
    var useTimelineTransition = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null intent or a missing extra both give false.
        useTimelineTransition = intent?.getBooleanExtra("useTimelineTransition", false) == true
        if (useTimelineTransition) {
            // Called right after super.onCreate so that this pair replaces the default enter
            // animation.
            overridePendingTransition(R.anim.slide_in_right, R.anim.zoom_out)
        }

        (binding as ListScreenBinding).secondaryList.layoutManager = LinearLayoutManager(this)
        (binding as ListScreenBinding).primaryList.layoutManager = LinearLayoutManager(this)

        (binding as ListScreenBinding).secondaryList.adapter = samePlaceholderAdapter
        (binding as ListScreenBinding).secondaryList.isNestedScrollingEnabled = false
        // Three grey rows stand in for same-airline results. notifyDataSetChanged is needed
        // because changing the count alone does not redraw the list.
        samePlaceholderAdapter.placeholderCount = 3
        samePlaceholderAdapter.notifyDataSetChanged()
        (binding as ListScreenBinding).primaryList.adapter = otherPlaceholderAdapter
        (binding as ListScreenBinding).primaryList.isNestedScrollingEnabled = false
        // Seven placeholder rows for the other-airline list, refreshed the same way.
        otherPlaceholderAdapter.placeholderCount = 7
        otherPlaceholderAdapter.notifyDataSetChanged()

        // Missing string extras become "", so the parameters never hold null strings.
        val airlineCode = intent.getStringExtra("airlineCode") ?: ""
        val flightNumber = intent.getStringExtra("flightNumber") ?: ""
        val departureAirportCode = intent.getStringExtra("departureAirportCode") ?: ""
        val arrivalAirportCode = intent.getStringExtra("arrivalAirportCode") ?: ""

        // Unlike the strings, the two times have no default. Both extras must hold ISO date-time
        // text, otherwise DateTime.parse throws and onCreate fails.
        val departureTime = DateTime.parse(intent.getStringExtra("departureDateTime"))
        val arrivalTime = DateTime.parse(intent.getStringExtra("arrivalDateTime"))

        // Needs the concrete presenter for its use cases and parameter fields. Any other
        // SameAlternateFlightsPresenter fails this cast.
        val presenter = pelnoLorPresenter as AlternateFlightsPresenterImpl
        // The parameters are stored on the presenter first, then read back from it for the execute
        // call.
        presenter.otherAlternateFlightsParams = GetOtherAirlinesUseCase.Params(
            airlineCode,
            flightNumber,
            departureAirportCode,
            arrivalAirportCode,
            departureTime,
            arrivalTime
        )
        // The other-airline lookup starts first, but the two requests run independently, and each
        // observer reports to the presenter on its own.
        presenter.getOtherAirlinesUseCase.execute(
            OtherAlternateFlightsObserver(presenter),
            presenter.otherAlternateFlightsParams
        )

        // Built from the same six values as the other-airline parameters, only with the
        // same-airline parameter type.
        presenter.sameAlternateFlightsParams = GetSameAlternateFlightsUseCase.Params(
            airlineCode,
            flightNumber,
            departureAirportCode,
            arrivalAirportCode,
            departureTime,
            arrivalTime
        )
        presenter.getSameAlternateFlightsUseCase.execute(
            SameAlternateFlightsObserver(presenter),
            presenter.sameAlternateFlightsParams
        )

        // Assumes the presenter's view is this activity. Everything below acts on that activity's
        // binding.
        val activity = presenter.view as PelnoLorActivity
        val backIconResId = R.drawable.ic_chevron_left
        // The same small circular chevron as on the car service screen, tinted from the secondary
        // and primary colors.
        val backDrawable = IconDrawableFactory.createCircleIconFromResource(
            activity,
            backIconResId,
            activity.resources.getColor(R.color.secondary, null),
            R.color.primary,
            IconDrawableFactory.IconSize.SMALL
        )
        (activity.binding as ListScreenBinding).backButton.setImageDrawable(backDrawable)

        (activity.binding as ListScreenBinding).backButton.setOnClickListener(MultiActionClickListener(activity, 2))
    }

    /**
     * Each group maps to one row; for example, two groups become two view models. The click
     * listener maps a tapped row back with toPresentation and asks the presenter to show its
     * dialog. Setting the adapter last swaps out the placeholders, even when the list is empty.
     */
    fun showOtherAlternateFlights(alternateFlights: List<PelnoLorGroupView>) {
        otherPelnoLorAdapter.pelnoLorGroups =
            alternateFlights.map { mapper.toViewModel(it) }
        otherPelnoLorAdapter.notifyDataSetChanged()
        otherPelnoLorAdapter.clickListener = object : PelnoLorAdapter.ItemClickListener {
            override fun onFlightClicked(viewModel: PelnoLorGroupViewModel) {
                (pelnoLorPresenter as AlternateFlightsPresenterImpl).showPelnoLorDialog(
                    flight = mapper.toPresentation(viewModel)
                )
            }
        }
        (binding as ListScreenBinding).primaryList.adapter = otherPelnoLorAdapter
    }

    /**
     * Shows titleText and hides primaryList and the divider. This method does not touch the
     * placeholder adapter or the other list.
     */
    fun showNoOtherAlternateFlights() {
        (binding as ListScreenBinding).titleText.visibility = View.VISIBLE
        (binding as ListScreenBinding).primaryList.visibility = View.GONE
        (binding as ListScreenBinding).divider.visibility = View.GONE
    }

    /**
     * Mirrors showOtherAlternateFlights for the same-airline list, using secondaryList and
     * samePelnoLorAdapter.
     */
    fun showSameAlternateFlights(alternateFlights: List<PelnoLorGroupView>) {
        samePelnoLorAdapter.pelnoLorGroups =
            alternateFlights.map { mapper.toViewModel(it) }
        samePelnoLorAdapter.notifyDataSetChanged()
        samePelnoLorAdapter.clickListener = object : PelnoLorAdapter.ItemClickListener {
            override fun onFlightClicked(viewModel: PelnoLorGroupViewModel) {
                (pelnoLorPresenter as AlternateFlightsPresenterImpl).showPelnoLorDialog(
                    flight = mapper.toPresentation(viewModel)
                )
            }
        }
        (binding as ListScreenBinding).secondaryList.adapter = samePelnoLorAdapter
    }

    /**
     * The same-airline counterpart of showNoOtherAlternateFlights: shows subtitleText and hides
     * secondaryList and the overlay.
     */
    fun showNoSameAlternateFlights() {
        (binding as ListScreenBinding).subtitleText.visibility = View.VISIBLE
        (binding as ListScreenBinding).secondaryList.visibility = View.GONE
        (binding as ListScreenBinding).overlay.visibility = View.GONE
    }

    override fun close() {
        finish()
    }

    override fun screenName(): String = "Alternate flight"

    /**
     * Uses the same pattern as the car service binding: a lookup returns the id of the first view
     * that is missing, and a full set returns the binding directly. headerImage, the container and
     * title views, and scrollView are checked but not kept.
     */
    override fun inflateBinding(inflater: LayoutInflater): ListScreenBinding {
        val view = inflater.inflate(R.layout.activity_alternate_flight, null, false)
        // Id of the first required view that is missing from the layout
        val missingId = run {
            val closeButton = ViewBindings.findChildViewById<ImageButton>(view, R.id.closeButton)
                ?: return@run R.id.closeButton
            val dividerOtherFlights = ViewBindings.findChildViewById<View>(view, R.id.dividerOtherFlights)
                ?: return@run R.id.dividerOtherFlights
            val dividerSameFlights = ViewBindings.findChildViewById<View>(view, R.id.dividerSameFlights)
                ?: return@run R.id.dividerSameFlights
            ViewBindings.findChildViewById<ImageView>(view, R.id.headerImage)
                ?: return@run R.id.headerImage
            ViewBindings.findChildViewById<TextView>(view, R.id.noAlternateFlightsAvailableView)
                ?: return@run R.id.noAlternateFlightsAvailableView
            val noOtherAlternateFlightsAvailableView =
                ViewBindings.findChildViewById<TextView>(view, R.id.noOtherAlternateFlightsAvailableView)
                    ?: return@run R.id.noOtherAlternateFlightsAvailableView
            val noSameAlternateFlightsAvailableView =
                ViewBindings.findChildViewById<TextView>(view, R.id.noSameAlternateFlightsAvailableView)
                    ?: return@run R.id.noSameAlternateFlightsAvailableView
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.otherAirlineContainer)
                ?: return@run R.id.otherAirlineContainer
            ViewBindings.findChildViewById<TextView>(view, R.id.otherAirlineTextView)
                ?: return@run R.id.otherAirlineTextView
            val otherAirlinesRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.otherAirlinesRecyclerView)
                ?: return@run R.id.otherAirlinesRecyclerView
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.sameAirlineContainer)
                ?: return@run R.id.sameAirlineContainer
            val sameAirlineRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.sameAirlineRecyclerView)
                ?: return@run R.id.sameAirlineRecyclerView
            ViewBindings.findChildViewById<TextView>(view, R.id.sameAirlineTextView)
                ?: return@run R.id.sameAirlineTextView
            ViewBindings.findChildViewById<NestedScrollView>(view, androidx.transition.R.id.scrollView)
                ?: return@run androidx.transition.R.id.scrollView
            val showMoreOtherAirlineContainer =
                ViewBindings.findChildViewById<LinearLayout>(view, R.id.showMoreOtherAirlineContainer)
                    ?: return@run R.id.showMoreOtherAirlineContainer
            val showMoreSameAirlineContainer =
                ViewBindings.findChildViewById<LinearLayout>(view, R.id.showMoreSameAirlineContainer)
                    ?: return@run R.id.showMoreSameAirlineContainer
            return ListScreenBinding(
                view as FrameLayout,
                closeButton,
                dividerOtherFlights,
                dividerSameFlights,
                noOtherAlternateFlightsAvailableView,
                noSameAlternateFlightsAvailableView,
                otherAirlinesRecyclerView,
                sameAirlineRecyclerView,
                showMoreOtherAirlineContainer,
                showMoreSameAirlineContainer
            )
        }
        // The NullPointerException names the full resource name of the first view that is missing,
        // for example sameAirlineRecyclerView.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The transition override has to follow super.finish(), because overridePendingTransition
     * applies to the most recent finish or start call.
     */
    override fun finish() {
        super.finish()
        if (useTimelineTransition) {
            overridePendingTransition(R.anim.zoom_in, R.anim.slide_out_right)
        }
    }
}
