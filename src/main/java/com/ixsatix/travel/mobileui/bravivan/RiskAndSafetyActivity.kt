/*
 * Runs the risk-and-safety screen: it inflates and checks the layout, fills a three-page carousel,
 * wires arrival and departure autocomplete inputs to one shared place adapter, and lists promotion
 * results through the injected adapter. The injected presenter is started in onStart and stopped
 * in onDestroy. It drives the screen through the SwitchingView overrides that switch inputs,
 * loading and content visibility. A deep link that carries a city and a country, or a country
 * picked in another screen, leads to a getPromotion request. resultsShown is the shared state that
 * decides which pane comes back when loading ends.
 */
package com.ixsatix.travel.mobileui.bravivan

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.carbonfootprint2.ClickActionListener
import app.ui.base.SwitchingClickListener
import base.setBottomBarSection
import base.setNavigationButton
import app.binding.SearchScreenBinding
import clicks.ClickFindPlaceListener
import app.extensions.startActivityNewTask
import app.isos.SettingsClickListener
import placesearch.PlaceAutocompleteAdapter
import app.promotion.PromotionElementMapper
import app.bravivan.SafetyPresenter
import app.bravivan.EvveNexPresenter
import bravivan.SwitchingView
import app.timeline4.TimelineEvent
import carousel.CarouselItem
import com.airbnb.deeplinkdispatch.DeepLink
import com.emburse.allianz.travel.R
import com.ixsatix.travel.enterprise.model.place.PlaceRequestEnterpriseType
import com.ixsatix.travel.mobileui.promotion.PromotionAdapter
import javax.inject.Inject
import app.ui.base.ScreenEventTracker
import me.relex.circleindicator.CircleIndicator3
import menu.model.MenuSection
import bravivan.ui.CloseActivityAction
import bravivan.ui.FirstItemClickListener
import bravivan.ui.PageChangeListener
import bravivan.ui.PrimaryFocusListener
import riskscreen.RiskAndSafetyBase
import bravivan.ui.RiskCarouselAdapter
import bravivan.ui.SecondItemClickListener
import bravivan.ui.SecondaryFocusListener

/**
 * The query parameters reach onCreate as intent extras under these same names, and the deep-link
 * block there reads them.
 */
@DeepLink("roadmapp://deeplink/riskandsafety?countryId={countryId}&stateId={stateId}&cityName={cityName}&departureCountryId={departureCountryId}&departureCityName={departureCityName}")
class RiskAndSafetyActivity : RiskAndSafetyBase(), SwitchingView {

    /**
     * Page index read through selectedPage and passed as the last argument of getPromotion after a
     * country pick; it starts at 0, the first page.
     */
    var selectionType = 0
    /**
     * When loading ends, true brings back contentGroup and false brings back resultsList;
     * setResultsVisible(true) sets it, and nothing in this class clears it.
     */
    var resultsShown = true

    /**
     * Cast to EvveNexPresenter in onCreate and onActivityResult, so those paths require that
     * concrete type.
     */
    @Inject
    lateinit var riskAndSafetyPresenter: SafetyPresenter

    /**
     * Set as resultsList's adapter in onCreate.
     */
    @Inject
    lateinit var buildingBlockAdapter: PromotionAdapter

    /**
     * One instance serves both inputs, so the Cities request type set in onCreate applies to
     * arrival and departure alike.
     */
    @Inject
    lateinit var placeAutocompleteAdapter: PlaceAutocompleteAdapter

    @Inject
    lateinit var mapper: PromotionElementMapper

    /** The screen's analytics, under the names its listeners and presenter use. */
    val analytics get() = ScreenEventTracker(analyticsRepo)
    /**
     * analytics builds a fresh ScreenEventTracker around analyticsRepo on every read, so each
     * alias does too; none of them keeps a tracker.
     */
    val analyticsTracker get() = analytics
    val tracker get() = analytics

    /**
     * Both return the lateinit fields, so reading them before injection throws
     * UninitializedPropertyAccessException.
     */
    val presenter get() = riskAndSafetyPresenter
    val adapter get() = buildingBlockAdapter

    /** The presenter's names for resultsShown and selectionType. */
    var isPlaceholderShown: Boolean
        get() = resultsShown
        set(value) { resultsShown = value }
    var selectedPage: Int
        get() = selectionType
        set(value) { selectionType = value }

    override fun getScreenName(): String =
        "risk_and_safety"

    /**
     * Inflates without a parent, then looks up the child ids in a fixed order and fails on the
     * first one that is absent.
     */
    override fun inflateBinding(layoutInflater: LayoutInflater): SearchScreenBinding {
        val rootView = layoutInflater.inflate(R.layout.activity_risk_and_safety, null, false)
        // Every required child view must exist, otherwise the missing id is reported
        var id = R.id.arrivalBackgroundView
        // return@run leaves only this block and falls through to the throw, while the return at
        // the end leaves inflateBinding itself; if R.id.indicator is absent, for example, the
        // message names indicator.
        run {
            if (ViewBindings.findChildViewById<View>(rootView, id) == null) return@run
            id = R.id.arrivalSearchIconView
            if (ViewBindings.findChildViewById<ImageView>(rootView, id) == null) return@run
            id = R.id.arrivalTextView
            val arrivalTextView = ViewBindings.findChildViewById<AutoCompleteTextView>(rootView, id) ?: return@run
            id = R.id.arrivalToView
            if (ViewBindings.findChildViewById<TextView>(rootView, id) == null) return@run
            id = R.id.buildingBlockRecyclerView
            val buildingBlockRecyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, id) ?: return@run
            id = R.id.carouselGroup
            val carouselGroup = ViewBindings.findChildViewById<Group>(rootView, id) ?: return@run
            id = R.id.clearArrivalButton
            val clearArrivalButton = ViewBindings.findChildViewById<ImageView>(rootView, id) ?: return@run
            id = R.id.clearDepartureButton
            val clearDepartureButton = ViewBindings.findChildViewById<ImageView>(rootView, id) ?: return@run
            id = R.id.contentLayout
            if (ViewBindings.findChildViewById<ConstraintLayout>(rootView, id) == null) return@run
            id = R.id.departureBackgroundView
            if (ViewBindings.findChildViewById<View>(rootView, id) == null) return@run
            id = R.id.departureFromView
            if (ViewBindings.findChildViewById<TextView>(rootView, id) == null) return@run
            id = R.id.departureSearchIconView
            if (ViewBindings.findChildViewById<ImageView>(rootView, id) == null) return@run
            id = R.id.departureTextView
            val departureTextView = ViewBindings.findChildViewById<AutoCompleteTextView>(rootView, id) ?: return@run
            id = R.id.headerImageView
            if (ViewBindings.findChildViewById<ImageView>(rootView, id) == null) return@run
            id = R.id.indicator
            val indicator = ViewBindings.findChildViewById<CircleIndicator3>(rootView, id) ?: return@run
            id = R.id.loadingLayout
            val loadingLayout = ViewBindings.findChildViewById<ProgressBar>(rootView, id) ?: return@run
            id = R.id.loadingTextView
            val loadingTextView = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run
            id = R.id.motionLayout
            val motionLayout = ViewBindings.findChildViewById<MotionLayout>(rootView, id) ?: return@run
            id = R.id.viewPager
            val viewPager = ViewBindings.findChildViewById<ViewPager2>(rootView, id) ?: return@run
            // Only the views kept in variables go into the binding; the rest are checked for
            // presence only. The root must be a LinearLayout, or the cast throws
            // ClassCastException.
            return SearchScreenBinding(rootView as LinearLayout, arrivalTextView,
                    buildingBlockRecyclerView, carouselGroup, clearArrivalButton, clearDepartureButton,
                    departureTextView, indicator, loadingLayout, loadingTextView, motionLayout, viewPager)
        }
        // getResourceName gives the full "package:type/entry" name of the missing id.
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Read from the "showBottomBar" extra in onCreate; it picks the enter and exit animations and
     * decides whether the back button is set.
     */
    var showBottomBar = false

    /**
     * Calling overridePendingTransition after super.finish sets the closing animation: none for
     * the bottom-bar launch, otherwise the reverse of the entry pair used in onCreate.
     */
    override fun finish() {
        super.finish()
        if (showBottomBar) {
            overridePendingTransition(0, 0)
        } else {
            overridePendingTransition(R.anim.zoom_in, R.anim.slide_out_right)
        }
    }

    /**
     * Hides the keyboard from the focused view's window before finishing, so it does not stay up
     * over the previous screen; with no focused view only finish runs.
     */
    override fun close() {
        currentFocus?.apply {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS)
        }
        finish()
    }

    /**
     * start runs on every onStart, including returns from other screens, while stop runs once,
     * here.
     */
    override fun onDestroy() {
        super.onDestroy()
        riskAndSafetyPresenter.stop()
    }

    override fun onStart() {
        super.onStart()
        riskAndSafetyPresenter.start()
    }

    /**
     * Enabling gives the departure input an autocomplete type, empties it and moves motionLayout
     * to endDeparture. Disabling sets TYPE_NULL so it takes no typing, returns to startDeparture,
     * then clears focus and hides the keyboard.
     */
    override fun setDepartureInputEnabled(enabled: Boolean) {
        with(binding) {
            if (enabled) {
                suggestionInput.inputType = InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE
                suggestionInput.text.clear()
                motionLayout.transitionToState(R.id.endDeparture)
            } else {
                suggestionInput.inputType = InputType.TYPE_NULL
                motionLayout.transitionToState(R.id.startDeparture)
                currentFocus?.apply {
                    clearFocus()
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(windowToken,
                            InputMethodManager.HIDE_NOT_ALWAYS)
                }
            }
        }
    }

    /**
     * Same steps as the departure method, applied to searchInput with the arrival motion states.
     */
    override fun setArrivalInputEnabled(enabled: Boolean) {
        with(binding) {
            if (enabled) {
                searchInput.inputType = InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE
                searchInput.text.clear()
                motionLayout.transitionToState(R.id.endArrival)
            } else {
                searchInput.inputType = InputType.TYPE_NULL
                motionLayout.transitionToState(R.id.startArrival)
                currentFocus?.apply {
                    clearFocus()
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(windowToken,
                            InputMethodManager.HIDE_NOT_ALWAYS)
                }
            }
        }
    }

    /**
     * Showing makes resultsList INVISIBLE, so it keeps its layout space, and posts
     * CitizenshipOpenedEvent. Hiding only sets contentGroup GONE and leaves resultsList and
     * resultsShown as they were.
     */
    override fun setResultsVisible(visible: Boolean) {
        if (visible) {
            resultsShown = true
            with(binding) {
                resultsList.visibility = View.INVISIBLE
                contentGroup.visibility = View.VISIBLE
            }
            this.eventBus.post(TimelineEvent.CitizenshipEvent.CitizenshipOpenedEvent)
        } else {
            binding.contentGroup.visibility = View.GONE
        }
    }

    /**
     * Start of loading hides both panes and shows the progress bar and message. End of loading
     * hides those two and restores one pane. For example, after setResultsVisible(true),
     * setLoading(false) shows contentGroup, and resultsList stays GONE from the start of loading.
     */
    override fun setLoading(loading: Boolean) {
        with(binding) {
            if (loading) {
                resultsList.visibility = View.GONE
                contentGroup.visibility = View.INVISIBLE

                progressBar.visibility = View.VISIBLE
                messageText.visibility = View.VISIBLE
            } else {
                progressBar.visibility = View.INVISIBLE
                messageText.visibility = View.INVISIBLE

                if (resultsShown) {
                    contentGroup.visibility = View.VISIBLE
                } else {
                    resultsList.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * A null positive listener means OK only dismisses the dialog.
     */
    override fun showDataNotAvailableDialog() {
        AlertDialog.Builder(this, R.style.BlackDialogTheme)
                .setTitle(R.string.DataNotAvailable)
                .setMessage(R.string.PleaseCheckYourInternetOrRetry)
                .setPositiveButton(R.string.Ok, null)
                .create()
                .show()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras
        // Missing extras or a missing key both give false.
        showBottomBar = extras != null && extras.getBoolean("showBottomBar")
        if (showBottomBar) {
            overridePendingTransition(0, 0)
            setBottomBarSection(MenuSection.RiskAndSafety)
        } else {
            overridePendingTransition(R.anim.slide_in_right, R.anim.zoom_out)
        }

        // Fixed three pages, with their strings resolved once at creation.
        val carouselContent = listOf(
                CarouselItem(R.drawable.ic_risk_and_safety,
                        getString(R.string.RiskAndSafetyInformationTitle),
                        getString(R.string.RiskAndSafetyInformationSummary)),
                CarouselItem(R.drawable.ic_covid19,
                        getString(R.string.COVID19Title),
                        getString(R.string.COVID19Summary)),
                CarouselItem(R.drawable.ic_travel_prepared,
                        getString(R.string.TravelPreparedTitle),
                        getString(R.string.TravelPreparedSummary))
        )

        with(binding) {
            viewPager.adapter = RiskCarouselAdapter(carouselContent)
            pageIndicator.setViewPager(viewPager)
            viewPager.registerOnPageChangeCallback(PageChangeListener(this@RiskAndSafetyActivity))
            // Set before either input gets the adapter, so both query for cities from their first
            // suggestion.
            placeAutocompleteAdapter.requestType = PlaceRequestEnterpriseType.Cities
            searchInput.setAdapter(placeAutocompleteAdapter)
            searchInput.onItemClickListener = FirstItemClickListener(this@RiskAndSafetyActivity)
            suggestionInput.setAdapter(placeAutocompleteAdapter)
            suggestionInput.onItemClickListener = SecondItemClickListener(this@RiskAndSafetyActivity)
            val layoutManager = LinearLayoutManager(this@RiskAndSafetyActivity)
            resultsList.layoutManager = layoutManager
            resultsList.adapter = buildingBlockAdapter
        }
        setupToolbar()
        setToolbarTitle(getString(R.string.RiskAndSafety))
        toolbarColor = R.color.RiskAndSafetyColor
        // Only screens without the bottom bar get a back button that closes the activity.
        if (!showBottomBar) {
            setNavigationButton(R.drawable.ic_back, R.string.Back, CloseActivityAction(this))
        }

        setHomeButtonEnabled(true)

        // Deep link
        val intentExtras = intent.extras
        // Both cityName and countryId are required for the lookup; stateId and the departure
        // values may be null and are passed as they are.
        if (intentExtras != null) {
            val cityName = intentExtras.getString("cityName")
            val stateId = intentExtras.getString("stateId")
            val countryId = intentExtras.getString("countryId")
            val departureCityName = intentExtras.getString("departureCityName")
            val departureCountryId = intentExtras.getString("departureCountryId")
            if (cityName != null && countryId != null) {
                // Assumes the injected presenter is a EvveNexPresenter; otherwise
                // ClassCastException.
                val presenter = riskAndSafetyPresenter as EvveNexPresenter
                // Hides the content group, sends arrival and departure values to the presenter,
                // then requests promotions with no citizenship code and page 0.
                presenter.view.setResultsVisible(false)
                presenter.showCity(cityName, countryId)
                presenter.showCountry(departureCityName, departureCountryId)
                presenter.getPromotion(countryId, stateId, cityName, departureCityName, departureCountryId, null, 0)
            } else {
                (riskAndSafetyPresenter as EvveNexPresenter).view.setResultsVisible(true)
            }
        } else {
            (riskAndSafetyPresenter as EvveNexPresenter).view.setResultsVisible(true)
        }
        with(binding) {
            searchInput.onFocusChangeListener = PrimaryFocusListener(this@RiskAndSafetyActivity)
            searchInput.setOnClickListener(ClickFindPlaceListener(this@RiskAndSafetyActivity, 6))
            firstImage.setOnClickListener(ClickActionListener(this@RiskAndSafetyActivity, 4))
            suggestionInput.onFocusChangeListener = SecondaryFocusListener(this@RiskAndSafetyActivity)
            suggestionInput.setOnClickListener(SwitchingClickListener(this@RiskAndSafetyActivity, 4))
            secondImage.setOnClickListener(SettingsClickListener(this@RiskAndSafetyActivity, 4))
        }

        // Posted on every creation, Submit before Back.
        this.eventBus.post(TimelineEvent.CitizenshipEvent.CitizenshipSubmitEvent)
        this.eventBus.post(TimelineEvent.CitizenshipEvent.CitizenshipBackEvent)
    }

    /**
     * Acts only on request code 1 with RESULT_OK; each of the two extras may be missing and is
     * handled on its own.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the country picker
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            val extractValue = data?.getStringExtra("country_code_result")
            val countryName = data?.getStringExtra("country_name_result")
            // The code is stored as citizenshipCode even when no request follows. Promotions are
            // re-requested only if the presenter holds both cityName and countryId, and they use
            // the current selectionType.
            if (extractValue != null) {
                val presenter = riskAndSafetyPresenter as EvveNexPresenter
                presenter.citizenshipCode = extractValue
                val cityName = presenter.cityName
                if (cityName != null) {
                    val countryId = presenter.countryId
                    if (countryId != null) {
                        presenter.getPromotion(countryId, presenter.stateId, cityName,
                                presenter.departureCityName, presenter.departureCountryId,
                                extractValue, selectionType)
                    }
                }
            }
            // Posted whenever a name came back, independent of the code branch.
            if (countryName != null) {
                eventBus.post(TimelineEvent.CitizenshipEvent.ItemTappedEvent(countryName))
            }
        }
    }

    object Launcher {
        /**
         * Sets showBottomBar true, so the screen opens without animation, selects the
         * RiskAndSafety bottom-bar section and shows no back button.
         */
        fun start(context: Context) {
            val i = Intent().setClass(context, RiskAndSafetyActivity::class.java)
            i.putExtra("showBottomBar", true)
            context.startActivityNewTask(i)
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
