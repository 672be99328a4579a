package app.bravivan

import android.view.View
import android.widget.AutoCompleteTextView
import app.binding.SearchScreenBinding
import app.promotion.PromotionElementMapper
import app.promotion.ui.ClickableTextViewHolder
import app.promotion2.PromotionSliceModel
import com.ixsatix.travel.enterprise.model.promotion.PromotionEnterpriseModel
import com.ixsatix.travel.mobileui.promotion.PromotionAdapter
import promotion.GetRiskAndSafetyUseCase

/*
 * The names EvveNexPresenter uses for members of the risk and safety screen. The carousel group
 * is the placeholder shown before any result, the building-block list the content, and the
 * loading text the line hidden once content arrives; the destination field is the arrival
 * (search) input and the departure field the suggestion input.
 */
internal val SearchScreenBinding.placeholderView: View get() = contentGroup
internal val SearchScreenBinding.contentList: View get() = resultsList
internal val SearchScreenBinding.errorView: View get() = messageText
internal val SearchScreenBinding.destinationInput: AutoCompleteTextView get() = searchInput
internal val SearchScreenBinding.departureInput: AutoCompleteTextView get() = suggestionInput

/** One promotion element as the slices that show it. */
internal fun PromotionElementMapper.map(
    element: PromotionEnterpriseModel.Element,
    screenTitle: String,
    contentId: String,
    templateId: String
): List<PromotionSliceModel> = mapElement(element, screenTitle, contentId, templateId)

/** The citizenship search bar's click listener. */
internal var PromotionAdapter.Listeners.citizenshipListener: ClickableTextViewHolder.ItemClickListener?
    get() = searchBarClickListener
    set(value) { searchBarClickListener = value }

/** The listener of the rows' deep links. */
internal var PromotionAdapter.Listeners.deepLinkNavigator: PromotionAdapter.DeepLinkClickListener?
    get() = deepLinkClickListener
    set(value) { deepLinkClickListener = value }

/**
 * The use case's parameters under the presenter's names: the region is the state id and the
 * sixth value, kept in airportIataCode, is the traveller's citizenship.
 */
internal fun RiskAndSafetyParams(
    cityName: String?,
    regionName: String?,
    countryCode: String?,
    departureCountryCode: String?,
    departureCityName: String?,
    airportIataCode: String?
) = GetRiskAndSafetyUseCase.Params(
    countryId = countryCode.orEmpty(),
    stateId = regionName,
    arrivalCityName = cityName.orEmpty(),
    departureCityName = departureCityName,
    departureCountry = departureCountryCode,
    citizenship = airportIataCode
)
