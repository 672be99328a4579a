/*
 * Loads and edits the user's profile through the injected presenter. onAttach injects the fields
 * once from the Hilt component; onViewCreated wires the back button, registers one fragment-result
 * listener per picker, reports the open event and starts the preferences load. Each picker result
 * is read from its bundle, sometimes copied into presenter.userProfileModel and shown with
 * updateView, then handed to a presenter use case with an observer holding the presenter and the
 * new value. Everything after onAttach dereferences presenter with !!, so injection must have run
 * first.
 */
package com.ixsatix.travel.mobileui.userProfile

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ConstraintListBinding
import app.component.ComponentViewModel
import app.model.CountryApplicationModel
import app.mapper3.CuisineLabelMapper
import app.mapper3.DietaryLabelMapper
import app.search.SearchLocationModel
import app.searchcountry.SearchCountryFragment
import app.timeline4.TimelineEvent
import app.userprofile.CityChangeObserver
import app.userprofile.CountryChangeObserver
import app.userprofile.CuisinesSaveObserver
import app.userprofile.CurrencySaveObserver
import app.userprofile.UserPreferencesLoadObserver
import app.userprofile.UserProfileContract
import app.userprofile.UserProfilePresenter
import app.userprofile.UserProfileView
import app.userprofile.DietarySaveObserver
import app.usecases.user.SaveHomeLocationUseCase
import com.emburse.allianz.travel.R
import com.ixsatix.travel.enterprise.model.userPreferences.DietaryPreference
import com.ixsatix.travel.mobileui.components.BaseComponentListFragment
import currencypicker.SearchCurrencyFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import java.util.Currency
import javax.inject.Inject
import profile.ProfileFragmentInjector

/**
 * The profile screen: name, office country, home city, currency, cuisines, dietary preferences,
 * calendars and GDPR data. UserProfilePresenter builds the component list; this fragment loads the
 * user, shows the list, and saves what the pickers it opens send back as fragment results.
 */
class UserProfileFragment : BaseComponentListFragment<ConstraintListBinding>(), UserProfileView,
    GeneratedComponentManager<Any> {

    /**
     * Nullable only for field injection; presenter(), getPresenter() and the listeners below
     * dereference it with !!, so a call before onAttach throws NullPointerException.
     */
    @Inject
    @JvmField
    var presenter: UserProfilePresenter? = null

    /**
     * Both mappers are lateinit: reading them, or their alias getters below, before injection
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var cuisineLabelMapper: CuisineLabelMapper

    @Inject
    lateinit var dietaryLabelMapper: DietaryLabelMapper

    /** The names the presenter uses for the label mappers. */
    val cuisinesStringMapper: CuisineLabelMapper get() = cuisineLabelMapper
    val dietaryPreferencesStringMapper: DietaryLabelMapper get() = dietaryLabelMapper

    /** Sends the screen's analytics events through the injected navigation listener. */
    inner class Tracker {
        /**
         * Inner so it can reach the fragment's analyticsRepo; recordEvent is the same call as
         * track.
         */
        fun track(event: TimelineEvent) = analyticsRepo.onResultReceived(event)
        fun recordEvent(event: TimelineEvent) = track(event)
    }

    /**
     * One instance per fragment; tracker() and getAnalyticTracker() return this same object.
     */
    val analytics: Tracker = Tracker()

    fun tracker(): Tracker = analytics

    fun getAnalyticTracker(): Tracker = analytics

    /**
     * Exposes the presenter only as the contract; the back button casts it back to
     * UserProfilePresenter to reach onClose.
     */
    fun presenter(): UserProfileContract = presenter!!

    fun getPresenter(): UserProfileContract = presenter!!

    private val componentManager by lazy { FragmentComponentManager(this) }
    /**
     * Keeps a second onAttach of the same instance from injecting again; it is set before
     * injecting, so a failed injection is not retried.
     */
    private var injected = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (generatedComponent() as ProfileFragmentInjector).injectUserProfileFragment(this)
        }
    }

    override fun getScreenName(): String = "Profile"

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ConstraintListBinding {
        val view = inflater.inflate(R.layout.fragment_user_profile, container, false)
        // fragment_user_profile needs a componentsRecyclerView child and a ConstraintLayout root,
        // otherwise this throws: NullPointerException here, ClassCastException on the cast below.
        val recycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.componentsRecyclerView)
            ?: throw NullPointerException("Missing required view with ID: componentsRecyclerView")
        return ConstraintListBinding(view as ConstraintLayout, recycler)
    }

    override val recyclerView: RecyclerView get() = binding.recyclerView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBackButton { (presenter() as UserProfilePresenter).onClose() }
        // The listeners are tied to viewLifecycleOwner, so they are dropped when the view is
        // destroyed and registered again with the next view; a new listener for the same key
        // replaces the earlier one.
        registerResultListeners()
        analytics.track(TimelineEvent.ProfileEvent.ProfileOpenedEvent)
        val presenter = presenter!!
        // Loads with null params; the result goes to UserPreferencesLoadObserver, which holds the
        // presenter.
        presenter.userPreferencesRepository.execute(UserPreferencesLoadObserver(presenter), null)
    }

    private fun registerResultListeners() {
        // The pickers must set their results on the activity's fragment manager for these
        // listeners to receive them.
        val fragmentManager = requireActivity().supportFragmentManager
        val presenter = presenter!!
        fragmentManager.setFragmentResultListener(SearchCurrencyFragment.SEARCH_CURRENCY_REQUEST_KEY, viewLifecycleOwner) { _, bundle ->
            val currency = bundle.getSerializable(SearchCurrencyFragment.SEARCH_CURRENCY_RESULT_KEY) as Currency? ?: return@setFragmentResultListener
            // A bundle without a currency returns early above and changes nothing. The model is
            // updated and the list redrawn before the save starts, so the choice shows at once.
            presenter.userProfileModel.currency = currency
            presenter.updateView()
            presenter.cuisineRepository.execute(CurrencySaveObserver(presenter, currency), currency)
        }
        // Same as DietaryPreferencesResultListener.onFragmentResult: save the chosen preferences.
        fragmentManager.setFragmentResultListener("DIETARY_PREFERENCES_REQUEST_KEY", viewLifecycleOwner) { _, bundle ->
            @Suppress("UNCHECKED_CAST")
            val preferences = bundle.getSerializable("DIETARY_PREFERENCES_RESULT_KEY") as List<DietaryPreference>? ?: return@setFragmentResultListener
            // Unlike the currency and country results, the dietary and cuisine results are not
            // written to the model or redrawn here; only the save runs.
            presenter.saveDietaryPreferencesUseCase.execute(DietarySaveObserver(presenter, preferences), preferences)
        }
        fragmentManager.setFragmentResultListener("CUISINES_REQUEST_KEY", viewLifecycleOwner) { _, bundle ->
            @Suppress("UNCHECKED_CAST")
            val cuisines = bundle.getSerializable("CUISINES_RESULT_KEY") as List<com.ixsatix.travel.enterprise.model.userPreferences.Cuisine>? ?: return@setFragmentResultListener
            presenter.profileRepository.execute(CuisinesSaveObserver(presenter, cuisines), cuisines)
        }
        fragmentManager.setFragmentResultListener(SearchCountryFragment.SEARCH_COUNTRY_REQUEST_KEY, viewLifecycleOwner) { _, bundle ->
            val code = bundle.getString(SearchCountryFragment.SEARCH_COUNTRY_RESULT_KEY) ?: return@setFragmentResultListener
            // The display name falls back to the code: a bundle with code "FR" and no name key
            // gives CountryApplicationModel("FR", "FR").
            val country = CountryApplicationModel(code, bundle.getString(SearchCountryFragment.SEARCH_COUNTRY_RESULT_NAME_KEY) ?: code)
            presenter.userProfileModel.officeLocation = country
            presenter.userProfileModel.localisedOfficeCountryName = country.name
            presenter.updateView()
            presenter.dietaryRepository.execute(CountryChangeObserver(presenter, country), country)
        }
        fragmentManager.setFragmentResultListener("LOCATION_CODE_REQUEST_KEY", viewLifecycleOwner) { _, bundle ->
            val location = bundle.getSerializable("LOCATION_CODE_RESULT_KEY") as SearchLocationModel? ?: return@setFragmentResultListener
            // Prefers the address's city; with no address or no city, location.location is used.
            val city = location.address?.city ?: location.location
            presenter.userProfileModel.homeLocation = city
            presenter.updateView()
            // The country may stay null, while a missing country code becomes an empty string; the
            // coordinates are passed as they are.
            val params = SaveHomeLocationUseCase.Params(city, location.address?.country, location.address?.countryCode ?: "",
                location.coordinate.latitude, location.coordinate.longitude)
            presenter.currencyRepository.execute(CityChangeObserver(presenter, city), params)
        }
    }

    fun showComponents(components: List<ComponentViewModel>) {
        submitItems(components)
    }

    fun buildProfileField(key: String, value: String?): String = buildProfileField(this, key, value)

    fun showProfileLoadError() {
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // an error is reported.
        Toast.makeText(requireContext(), R.string.ProfileLoadErrorMessage, Toast.LENGTH_LONG).show()
    }

    fun showProfileSaveError() {
        Toast.makeText(requireContext(), R.string.ProfileSaveErrorMessage, Toast.LENGTH_LONG).show()
    }

    /** Collect or delete finished: confirm it and reload the profile from the stores. */
    fun onManageDataSuccess() {
        Toast.makeText(requireContext(), R.string.ManageYourDataSuccessMessage, Toast.LENGTH_LONG).show()
        val presenter = presenter!!
        presenter.userPreferencesRepository.execute(UserPreferencesLoadObserver(presenter), null)
    }

    override fun close() {
        // Finishes the whole host activity, so the pickers on its back stack close too.
        requireActivity().finish()
    }

    /**
     * An empty or null value yields the key alone, so key "Currency" with value "" gives
     * "Currency"; otherwise ProfileFieldContentDescription is formatted with key and value.
     */
    companion object {
        /** Content description of a profile field: its title, then its value when there is one. */
        fun buildProfileField(fragment: UserProfileFragment, key: String, value: String?): String =
            if (value.isNullOrEmpty()) key else fragment.getString(R.string.ProfileFieldContentDescription, key, value)
    }
}
