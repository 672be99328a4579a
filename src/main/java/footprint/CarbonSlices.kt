package footprint

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.config.AppConfigurationModel.Features.Feature.CarbonEmission.CarbonEmissionType
import app.promotion2.PromotionSliceCarbonFootprintViewModel
import app.promotion2.PromotionSliceModel
import app.promotion2.PromotionSliceMultiSelectionToggleViewModel
import app.promotion2.PromotionSliceParagraphViewModel
import app.timeline4.TimelineEvent

/*
 * The promotion slices CarbonFootprintBuilder builds, under the names and parameters it uses; each
 * is the app.promotion2 view model the promotion screen renders.
 */

/** One emission category of the toggle: its icon and label, whether preselected, and its card. */
typealias PromotionSlicePage = PromotionSliceMultiSelectionToggleViewModel.Page

fun PromotionSlicePage(
    @DrawableRes image: Int,
    @StringRes label: Int,
    isSelected: Boolean,
    card: List<PromotionSliceModel>,
    emissionsType: CarbonEmissionType,
    trackerEvent: TimelineEvent?,
    emissionTappedEvent: TimelineEvent?
): PromotionSlicePage = PromotionSliceMultiSelectionToggleViewModel.Page(
    icon = image,
    title = label,
    isSelected = isSelected,
    elements = card,
    optionalId = emissionsType,
    analyticsViewEvent = trackerEvent,
    analyticsTapEvent = emissionTappedEvent
)

/** The coloured card with the big count and its description. */
fun PromotionSliceCarbonFootprint(
    @DrawableRes image: Int,
    @ColorInt imageColor: Int,
    text: String,
    description: String,
    @ColorInt descriptionTextColor: Int? = null
) = PromotionSliceCarbonFootprintViewModel(
    image = image,
    backgroundColor = imageColor,
    bigText = text,
    smallText = description,
    textColor = descriptionTextColor
)

/** The category toggle. */
fun PromotionSliceMultiSelectionToggle(slices: List<PromotionSlicePage>) =
    PromotionSliceMultiSelectionToggleViewModel(pages = slices)

/** A paragraph (HTML); [tappedEvent] is reported when its link is tapped. */
fun PromotionSliceParagraph(text: String, tappedEvent: TimelineEvent? = null) =
    PromotionSliceParagraphViewModel(text = text, analyticsLinkTapEvent = tappedEvent)

/** The screen's slices for [model] (the carbon footprint subscriber's name for buildItems). */
fun CarbonFootprintBuilder.mapToItems(model: app.carbon.CarbonFootprintPresentationModel) = buildItems(model)
