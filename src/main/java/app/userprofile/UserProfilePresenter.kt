/*
 * Drives the user profile screen. The load observers fill userProfileModel and then call
 * updateView. updateView turns the model into an ordered list of component view models, with
 * click, text and content-description handlers, and passes that list to the fragment. The save
 * observers either update the model and redraw through the companion extensions, or set
 * hasChanges, which onClose reads to decide whether to track a profile link event. Every access to
 * view members casts to UserProfileFragment.
 */
package app.userprofile

import android.view.inputmethod.EditorInfo
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.userProfile.UserProfileFragment
import app.component.ComponentSearchFieldViewModel
import app.component.DividerViewModel
import app.component.IconTextButtonViewModel
import app.component.ShadowViewModel
import app.component.SpaceViewModel
import app.component.TextViewModel
import app.country.CountrySource
import app.events.BusEvent
import app.events.EventBus
import app.gdpr.GdprDataUseCase
import app.gdpr.GdprDeleteUseCase
import javax.inject.Inject
import ui.padding.Padding
import app.userpreferences.usecases.LoadUserPreferencesUseCase
import app.userpreferences.usecases.SaveCuisinesAndDietaryPreferencesUseCase
import app.userpreferences.usecases.SaveCuisinesUseCase
import app.userpreferences.usecases.SetCountryUseCase
import app.userpreferences.usecases.SetCurrencyUseCase
import app.profile.presentation.UserProfilePresentationModel
import app.userprofile.ui.DataPrivacyBottomSheetClick
import app.userprofile.ui.FocusAndShowKeyboardAction
import app.userprofile.ui.ManageCalendarsClick
import app.userprofile.ui.OpenDietaryPreferencesAction
import app.userprofile.ui.ProfileDisplayNameLookup
import app.userprofile.ui.ProfileFieldLookup
import app.userprofile.ui.ProfileFieldProvider
import app.userprofile.ui.ProfileModelFieldLookup
import app.userprofile.ui.ProfileModelOtherFieldLookup
import app.userprofile.ui.ProfileTextLookup
import app.userprofile.ui.SearchCurrencyClick
import app.userprofile.ui.GarriTroClick
import app.userprofile.ui.SearchHometownClick
import app.userprofile.ui.SearchOfficeLocationClick
import app.userprofile.ui.SetProfileTextAction
import app.userprofile.ui.StringComparator
import app.userprofile.ui.StringComparatorAlt
import app.timeline4.TimelineEvent
import app.usecases.user.GetMappedUserUseCase
import app.usecases.user.SaveHomeLocationUseCase
import app.usecases.user.SaveLocalUserStringUseCase

/**
 * Each property is typed by the use case it holds, and callers reach it by the name given here.
 * For example, userRepository is a LoadUserPreferencesUseCase and eventsBus is a
 * GdprDeleteUseCase, so go by the type.
 */
class UserProfilePresenter @Inject constructor(
    view: UserProfileFragment,
    val userPreferencesRepository: GetMappedUserUseCase,
    val userRepository: LoadUserPreferencesUseCase,
    val countryRepository: SaveLocalUserStringUseCase,
    val currencyRepository: SaveHomeLocationUseCase,
    val cuisineRepository: SetCurrencyUseCase,
    val dietaryRepository: SetCountryUseCase,
    val profileRepository: SaveCuisinesUseCase,
    val tracker: SaveCuisinesAndDietaryPreferencesUseCase,
    val stringMapper: GdprDataUseCase,
    val eventsBus: GdprDeleteUseCase,
    val countryMapper: CountrySource
) : UserProfileContract {
    /**
     * Stored as the UserProfileView interface. Fragment members are reached by casting back to
     * UserProfileFragment, which throws ClassCastException for any other implementation.
     */
    val view: UserProfileView = view

    /**
     * Set by UserDataLoadObserver before its first updateView call. Any read before that,
     * including one by updateView, throws UninitializedPropertyAccessException.
     */
    lateinit var userProfileModel: UserProfilePresentationModel
    /**
     * Becomes true only through MarkChangedObserver's completion and is not reset anywhere in this
     * class.
     */
    var hasChanges: Boolean = false

    // The names the screen's click handlers and result listeners use for the injected use cases.
    val collectDataUseCase: GdprDataUseCase get() = stringMapper
    /**
     * Returns the same stringMapper instance as collectDataUseCase.
     */
    val collectProfileData: GdprDataUseCase get() = stringMapper
    /**
     * Returns eventsBus, the injected GdprDeleteUseCase.
     */
    val deleteDataUseCase: GdprDeleteUseCase get() = eventsBus
    val saveDietaryPreferencesUseCase: SaveCuisinesAndDietaryPreferencesUseCase get() = tracker
    val updateProfileText: SaveLocalUserStringUseCase get() = countryRepository

    //
    // Events
    //

    fun onClose() {
        // The profile link event is tracked only after a save marked changes. The status bus event
        // is posted and the fragment is closed either way.
        if (hasChanges) (view as UserProfileFragment).analytics.track(TimelineEvent.ProfileEvent.ProfileLinkEvent)
        EventBus.post(BusEvent.StatusEvent.ThirdStatusEvent)
        (view as UserProfileFragment).close()
    }

    // Builds the profile screen components from the current model and hands them to the view
    fun updateView() {
        // Shadows the property with a single cast, so the rest of the method uses fragment members
        // directly.
        val view = this.view as UserProfileFragment
        // Strings are resolved through requireContext, which throws IllegalStateException if the
        // fragment is detached when a load or save callback triggers this redraw.
        val officeLocationTitle = view.requireContext().getString(R.string.OfficeLocation)
        val officeLocationHint = view.requireContext().getString(R.string.ExampleOfficeLocation)
        val homeLocationTitle = view.requireContext().getString(R.string.HomeCity)
        val homeLocationHint = view.requireContext().getString(R.string.ExampleHometown)
        val currencyString = view.requireContext().getString(R.string.Currency)
        val cuisinesTitle = view.resources.getString(R.string.PreferredCuisine)
        val cuisinesHint = view.resources.getString(R.string.PreferredCuisineExample)
        // An empty list gives null. Otherwise each cuisine is mapped to its label, sorted with
        // StringComparator and joined with ", ". For example, labels A and B become "A, B" if the
        // comparator puts A first.
        val cuisinesString = userProfileModel.cuisines
            .let {
                if (it.isEmpty()) null
                else it.map { view.cuisinesStringMapper.toLabel(it) }
                    .sortedWith(StringComparator())
                    .joinToString(", ")
            }
        val dietaryTitle = view.resources.getString(R.string.DietaryPreferences)
        val dietaryHint = view.resources.getString(R.string.PreferredDietaryPreferencesExample)
        // Follows the same rule as cuisines: null when empty, otherwise labels are sorted with
        // StringComparatorAlt and joined with ", ".
        val dietaryString = userProfileModel.dietaryPreferences
            .let {
                if (it.isEmpty()) null
                else it.map { view.dietaryPreferencesStringMapper.toLabel(it) }
                    .sortedWith(StringComparatorAlt())
                    .joinToString(", ")
            }
        val nameTitle = view.requireContext().getString(R.string.ProfileNameTitle)
        val nameHint = view.requireContext().getString(R.string.EnterYourNameHere)
        // This is the only field with a text-change listener, which reports typed text through
        // SetProfileTextAction. A click focuses the field and shows the keyboard, and the IME
        // action is Done.
        val displayNameField = ComponentSearchFieldViewModel(
            id = "DisplayName",
            label = nameTitle,
            hintSearchText = nameHint,
            searchText = userProfileModel.displayName,
            icon = R.drawable.emburse_ic_account_info,
            enabled = true,
            imeOptions = EditorInfo.IME_ACTION_DONE,
            onClickListener = FocusAndShowKeyboardAction(view),
            textChangedListener = SetProfileTextAction(view),
            getContentDescription = ProfileFieldProvider(view, nameTitle, userProfileModel.displayName, nameHint)
        )

        val generalLabel = TextViewModel(
            id = "GeneralInformationLabel",
            text = view.getString(R.string.GeneralInformation),
            textStyle = R.style.DSFontL2,
            textColor = R.color.SupportText,
            padding = Padding(24, 24, 24, 16)
        )

        // Displays the localised name resolved by UserDataLoadObserver, not the raw office
        // country. A click opens the office location search.
        val officeLocationField = ComponentSearchFieldViewModel(
            id = "SearchOfficeLocation",
            label = officeLocationTitle,
            hintSearchText = officeLocationHint,
            searchText = userProfileModel.localisedOfficeCountryName,
            icon = R.drawable.emburse_ic_arrow_right,
            onClickListener = SearchOfficeLocationClick(view),
            textChangedListener = null,
            getContentDescription = ProfileModelFieldLookup(userProfileModel, view, officeLocationTitle, officeLocationHint)
        )

        // Displays only the city of the user's home location, taken from the loaded user. A click
        // opens the hometown search.
        val homeLocationField = ComponentSearchFieldViewModel(
            id = "SearchHomeLocation",
            label = homeLocationTitle,
            hintSearchText = homeLocationHint,
            searchText = userProfileModel.homeLocation,
            icon = R.drawable.emburse_ic_arrow_right,
            onClickListener = SearchHometownClick(view),
            textChangedListener = null,
            getContentDescription = ProfileModelOtherFieldLookup(userProfileModel, view, homeLocationTitle, homeLocationHint)
        )

        // Reads currency without a null check. For example, code EUR with display name Euro
        // renders as "EUR - Euro".
        val currencyField = ComponentSearchFieldViewModel(
            id = "SearchCurrencyComponent",
            label = currencyString,
            hintSearchText = null,
            searchText = userProfileModel.currency.run { "$currencyCode - $displayName" },
            icon = R.drawable.emburse_ic_arrow_right,
            onClickListener = SearchCurrencyClick(view),
            textChangedListener = null,
            getContentDescription = ProfileDisplayNameLookup(view, currencyString, userProfileModel)
        )

        // Receives the joined cuisine string, or null when none are chosen, and passes the same
        // value to its content description provider.
        val cuisineField = ComponentSearchFieldViewModel(
            id = "GarriTroComponent",
            label = cuisinesTitle,
            hintSearchText = cuisinesHint,
            searchText = cuisinesString,
            icon = R.drawable.emburse_ic_arrow_right,
            onClickListener = GarriTroClick(view),
            textChangedListener = null,
            getContentDescription = ProfileTextLookup(view, cuisinesTitle, cuisinesString, cuisinesHint)
        )

        // Gets the joined dietary string, or null when the list is empty. A click opens the
        // dietary preferences screen.
        val dietaryPreferencesField = ComponentSearchFieldViewModel(
            id = "SearchDietaryPreferencesComponent",
            label = dietaryTitle,
            hintSearchText = dietaryHint,
            searchText = dietaryString,
            icon = R.drawable.emburse_ic_arrow_right,
            onClickListener = OpenDietaryPreferencesAction(view),
            textChangedListener = null,
            getContentDescription = ProfileFieldLookup(view, dietaryTitle, dietaryString, dietaryHint)
        )

        val settingsLabel = TextViewModel(
            id = "AppSettingsLabel",
            text = view.getString(R.string.AppSettings),
            textStyle = R.style.DSFontL2,
            textColor = R.color.SupportText,
            padding = Padding(24, 24, 24, 16)
        )

        val calendarsText = view.getString(R.string.ManageCalendars)
        // Unlike the search fields, each settings button only reacts to clicks and carries no
        // model value.
        val calendarsButton = IconTextButtonViewModel(
            id = "ManageCalendarsButton",
            leftIcon = R.drawable.emburse_ic_calendar,
            leftIconColor = R.color.black,
            hintText = calendarsText,
            textAlignment = 0,
            onClickListener = ManageCalendarsClick(view)
        )
        val calendarsDivider = DividerViewModel("AppSettingsDivider")

        val dataText = view.getString(R.string.ManageYourData)
        val dataButton = IconTextButtonViewModel(
            id = "ManageYourDataButton",
            leftIcon = R.drawable.emburse_ic_manage_data,
            leftIconColor = R.color.black,
            hintText = dataText,
            textAlignment = 0,
            onClickListener = DataPrivacyBottomSheetClick(view)
        )
        val bottomSpace = SpaceViewModel("BottomSpace", 24)

        // The list order is the display order: name, general information fields with dividers
        // between them, app settings buttons, then a bottom space of 24.
        val components = listOf(
            displayNameField,
            ShadowViewModel("DisplayNameShadow"),
            generalLabel,
            officeLocationField,
            DividerViewModel("GeneralInformationOfficeLocationDivider"),
            homeLocationField,
            DividerViewModel("GeneralInformationHomeLocationDivider"),
            currencyField,
            DividerViewModel("GeneralInformationCurrencyDivider"),
            cuisineField,
            DividerViewModel("GeneralInformationCuisinesDivider"),
            dietaryPreferencesField,
            ShadowViewModel("ProfileGeneralInformationShadow"),
            settingsLabel,
            calendarsButton,
            calendarsDivider,
            dataButton,
            ShadowViewModel("AppSettingsShadow"),
            bottomSpace
        )

        // Each call rebuilds every component from the current userProfileModel, so callers must
        // update the model before calling this.
        view.showComponents(components)
    }

    /**
     * Extension functions on the presenter, imported by the cuisines and dietary save observers.
     * Each one tracks an analytics event and then calls updateView.
     */
    companion object {
        /**
         * Runs on both success and failure of a cuisines save, so the redraw shows whatever the
         * model holds, changed or not. It tracks ProfileSaveEvent.
         */
        fun UserProfilePresenter.onCuisinesSaved() {
            val cuisines = userProfileModel.cuisines
            (view as UserProfileFragment).analytics.track(TimelineEvent.ProfileEvent.ProfileSaveEvent)
            updateView()
        }
        /**
         * Runs on both outcomes of a dietary save in the same way as onCuisinesSaved, but tracks
         * ProfileNameEvent.
         */
        fun UserProfilePresenter.onDietaryPreferencesSaved() {
            val dietary = userProfileModel.dietaryPreferences
            (view as UserProfileFragment).analytics.track(TimelineEvent.ProfileEvent.ProfileNameEvent)
            updateView()
        }
    }
}
