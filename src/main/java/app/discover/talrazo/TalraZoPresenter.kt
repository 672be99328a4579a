/*
 * Keeps a selected-or-not flag for every cuisine and dietary preference, shows them as two chip
 * groups with Clear buttons, and reports the chosen filters back to the fragment. setSelections
 * must run first to fill both maps from the incoming filters. renderFilters then builds the whole
 * component list from those maps in sorted order. applyFilters sends the entries flagged true
 * through the fragment's result listener. The fragment is the only collaborator: labels, colours,
 * strings, shown events and the result listener all come from it.
 */
package app.discover.talrazo

import android.text.SpannableString
import app.component.ChipGroupViewModel
import app.component.ChipViewModel
import app.component.ComponentViewModel
import app.component.DividerViewModel
import app.component.SpaceViewModel
import app.component.TextTextButtonViewModel
import app.component.TextViewModel
import app.timeline4.TimelineEvent.ButtonAction
import app.userpreferences.usecases.PreferencesEntryFactory
import app.userpreferences.usecases.UserPreferencesFactory
import com.emburse.allianz.travel.R
import com.ixsatix.travel.enterprise.model.userPreferences.Cuisine
import com.ixsatix.travel.enterprise.model.userPreferences.DietaryPreference
import com.ixsatix.travel.mobileui.discover.model.TalraZoViewModel
import com.ixsatix.travel.mobileui.discover.talraZo.TalraZoFragment
import preferences.sorting.CuisineComparator
import preferences.sorting.DietaryPreferenceComparator
import talrazo.CuisineToggledLambda
import talrazo.DeselectAllCuisinesLambda
import talrazo.DeselectAllDietaryPreferencesLambda
import talrazo.DietaryPreferenceToggledLambda
import ui.padding.Padding
import javax.inject.Inject

class TalraZoPresenter @Inject constructor(view: TalraZoFragment, private val strings: PreferencesEntryFactory, private val analytics: UserPreferencesFactory) : FiltersPresenter {

    /**
     * Stored under the narrower interface, but it is always the constructor's fragment, so the
     * casts back to TalraZoFragment below always succeed.
     */
    private val view: FiltersPresenterFactory = view

    /**
     * Filled by setSelections with one key per enum entry, where true marks a selected chip; until
     * setSelections runs it is empty, and renderFilters then shows no cuisine chips.
     */
    val cuisineSelections = HashMap<Cuisine, Boolean>()
    /**
     * Same scheme as cuisineSelections, for dietary preferences.
     */
    val dietaryPreferenceSelections = HashMap<DietaryPreference, Boolean>()

    var selectedCuisines: List<Cuisine>? = null
    var selectedDietaryPreferences: List<DietaryPreference>? = null

    /** Every option gets a chip; the ones in [filters] start selected. */
    val allCuisines: List<Cuisine> get() = Cuisine.entries
    val allDietaryPreferences: List<DietaryPreference> get() = DietaryPreference.entries

    /**
     * Resets every entry, not only the listed ones. With null filters every flag becomes false,
     * and if filters lists two cuisines, exactly those two map to true.
     */
    fun setSelections(filters: com.ixsatix.travel.mobileui.discover.model.TalraZoViewModel?) {
        selectedCuisines = filters?.cuisines
        selectedDietaryPreferences = filters?.dietaryPreferences
        // Comparing with true turns a null list into false rather than a nullable Boolean.
        allCuisines.forEach { cuisineSelections[it] = filters?.cuisines?.contains(it) == true }
        allDietaryPreferences.forEach { dietaryPreferenceSelections[it] = filters?.dietaryPreferences?.contains(it) == true }
    }

    /**
     * Sends only the entries flagged true, and sends both lists even when they are empty. Their
     * order follows HashMap iteration, not the display order used by renderFilters.
     */
    internal fun applyFilters() {
        val cuisinesFilters = cuisineSelections.filter { it.value }.keys.toList()
        val dietaryFilters = dietaryPreferenceSelections.filter { it.value }.keys.toList()
        val fragment = view as TalraZoFragment
        fragment.filterResultListener.onFiltersApplied(TalraZoViewModel(cuisinesFilters, dietaryFilters))
    }

    fun renderFilters() {
        // Sorted copies set the on-screen chip order through the comparators, while the selection
        // maps stay unordered.
        val cuisines = cuisineSelections.toSortedMap(CuisineComparator())
        val dietaryPreferences = dietaryPreferenceSelections.toSortedMap(DietaryPreferenceComparator())
        val fragment = view as TalraZoFragment
        // These counts decide whether each Clear button shows: 0 selected cuisines hides the
        // cuisine Clear button, and 1 or more shows it.
        val cuisineCount = cuisines.count { it.value }
        val dietaryCount = dietaryPreferences.count { it.value }

        // Mapping each chip also fires a shown event for its cuisine, so one render sends one
        // event per enum entry. The chip id embeds the entry name to stay unique per entry, and a
        // missing label becomes an empty string.
        val cuisineChipViewModels = cuisines.map { (id, selected) ->
            fragment.tripNavigationListener().onResultReceived(ButtonAction.CuisineFilterChipShown(id))
            ChipViewModel(
                "cuisineChip${id.name}",
                text = fragment.cuisinesStringMapper.toLabel(id).orEmpty(),
                icon = null,
                color = fragment.resources.getColor(R.color.PoiFoodAndDrink),
                enabled = selected,
                selectedHandler = CuisineToggledLambda(fragment, id)
            )
        }
        // Mirrors the cuisine chips, using the dietary-preference id, label and toggle handler.
        val dietaryPreferenceChipViewModels = dietaryPreferences.map { (id, selected) ->
            fragment.tripNavigationListener().onResultReceived(ButtonAction.DietaryPreferenceFilterChipShown(id))
            ChipViewModel(
                "dietaryPreferenceChip${id.name}",
                text = fragment.dietaryPreferencesStringMapper.toLabel(id).orEmpty(),
                icon = null,
                color = fragment.resources.getColor(R.color.PoiFoodAndDrink),
                enabled = selected,
                selectedHandler = DietaryPreferenceToggledLambda(fragment, id)
            )
        }
        // Both events are sent once per render, after every chip-shown event.
        fragment.tripNavigationListener().onResultReceived(ButtonAction.PlaceCategoryExpanded)
        fragment.tripNavigationListener().onResultReceived(ButtonAction.PlaceCategoryReset)
        // Replaces the screen with a fixed sequence: the title, the cuisine header with Clear, the
        // cuisine chips and a divider, then the dietary header with Clear, the dietary chips and a
        // divider, and finally the disclaimer, all separated by spacers. Each Clear button's
        // custom action message joins three strings with single spaces.
        fragment.showComponents(
            listOf<ComponentViewModel>(
                TextViewModel(
                    "filterRestaurantTitle",
                    fragment.getString(R.string.Restaurants),
                    textStyle = R.style.DSFontH3,
                    textColor = R.color.MainText
                ),
                SpaceViewModel("filterRestaurantTitleSpace", 32),
                TextTextButtonViewModel(
                    "filterCuisinesTitle",
                    descriptionText = SpannableString(fragment.getString(R.string.FilterOnTypesOfCuisine)),
                    textButtonText = fragment.getString(R.string.Clear),
                    textButtonColor = R.color.PoiFoodAndDrink,
                    onTextButtonClickListener = DeselectAllCuisinesLambda(fragment),
                    showTextButton = !(cuisines.isEmpty() || cuisineCount == 0),
                    textButtonCustomActionMessage = fragment.getString(R.string.Clear) + " " + fragment.getString(R.string.Cuisines) + " " + fragment.getString(R.string.Filters)
                ),
                SpaceViewModel("filterCuisinesTitleSpace", 16),
                ChipGroupViewModel("filterCuisinesChipGroup", cuisineChipViewModels),
                SpaceViewModel("filterCuisinesChipGroupSpace", 32),
                DividerViewModel("filterCuisinesChipGroupDivider", R.color.Divider, android.R.color.transparent, Padding(0, 0, 0, 0)),
                SpaceViewModel("filterCuisinesChipGroupBottomSpace", 32),
                TextTextButtonViewModel(
                    "filterDietaryPreferencesTitle",
                    descriptionText = SpannableString(fragment.getString(R.string.FilterOnDietaryPreferences)),
                    textButtonText = fragment.getString(R.string.Clear),
                    textButtonColor = R.color.PoiFoodAndDrink,
                    onTextButtonClickListener = DeselectAllDietaryPreferencesLambda(fragment),
                    showTextButton = !(dietaryPreferences.isEmpty() || dietaryCount == 0),
                    textButtonCustomActionMessage = fragment.getString(R.string.Clear) + " " + fragment.getString(R.string.DietaryPreferences) + " " + fragment.getString(R.string.Filters)
                ),
                SpaceViewModel("filterDietaryPreferencesTitleSpace", 16),
                ChipGroupViewModel("filterDietaryPreferencesChipGroup", dietaryPreferenceChipViewModels),
                SpaceViewModel("filterDietaryPreferencesChipGroupSpace", 45),
                DividerViewModel("filterDietaryPreferencesChipGroupDivider", R.color.Divider, android.R.color.transparent, Padding(0, 0, 0, 0)),
                SpaceViewModel("filterDietaryPreferencesChipGroupBottomSpace", 16),
                TextViewModel("filterDisclaimer", fragment.getString(R.string.DiscoverFiltersDisclaimer), R.style.DSFontL2, R.color.SupportText),
                SpaceViewModel("disclaimerBottomSpace", 16)
            )
        )
    }
}
