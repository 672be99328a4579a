/*
 * Builds the slice list for a carbon footprint screen: a local image header, then a tab bar with
 * overview, flights, hotels and rental car tabs. buildItems derives each tab's figures from the
 * presentation model and hands them to createSection. createSection lays out a tab's fixed
 * sequence of spacers, titles, a toggle and paragraphs. createCategories supplies the three
 * equivalence pages (homes powered, trees planted, plastic bags) that fill that toggle. All
 * strings and colors come from the injected Context, so the output follows the current resources
 * and locale.
 */
package footprint

import android.content.Context
import app.carbon.CarbonFootprintPresentationModel
import app.config.AppConfigurationModel.Features.Feature.CarbonEmission.CarbonEmissionType
import footprint.PromotionSliceCarbonFootprint
import app.promotion2.PromotionSliceLocalImageHeaderViewModel as PromotionSliceLocalImageHeader
import app.promotion2.PromotionSliceModel
import footprint.PromotionSliceMultiSelectionToggle
import footprint.PromotionSlicePage
import footprint.PromotionSliceParagraph
import app.promotion2.SpaceSlice
import app.promotion2.TabBarSlice
import app.promotion2.TitleSlice
import app.timeline4.TimelineEvent.CancelEvent
import com.emburse.allianz.travel.R
import java.text.NumberFormat
import javax.inject.Inject
import kotlin.math.ceil

/**
 * Holds only the injected Context. Each call builds new slices, so no state carries over between
 * calls.
 */
class CarbonFootprintBuilder @Inject constructor(val context: Context) {

    /**
     * Returns exactly three pages in fixed order: homes, trees, bags. A page is selected when its
     * type equals type, so at most one is selected; a type matching none of the three leaves all
     * unselected. The count strings are shown as given, so callers format them first. identifier
     * goes into both the shown and tapped events, which lets analytics tell the same category
     * apart across tabs. Only the homes card has its own description string, and only the trees
     * card sets a description text color.
     */
    fun createCategories(
        type: CarbonEmissionType,
        homesPoweredCount: String,
        treesPlantedCount: String,
        plasticBagsCount: String,
        identifier: String): List<PromotionSlicePage> = listOf(
        PromotionSlicePage(
            image = R.drawable.rm_icon_home_powered,
            label = R.string.HomesPowered,
            isSelected = type == CarbonEmissionType.HomesPowered,
            card = listOf(
            PromotionSliceCarbonFootprint(
                image = R.drawable.ic_carbon_homes,
                imageColor = context.getColor(R.color.CarbonFootprintHomesPoweredColor),
                text = homesPoweredCount,
                description = context.getString(R.string.HomesCouldBePoweredForADay)
            )
            ),
            emissionsType = CarbonEmissionType.HomesPowered,
            trackerEvent = CancelEvent.EmissionShown(CarbonEmissionType.HomesPowered, identifier),
            emissionTappedEvent = CancelEvent.EmissionTapped(
                CarbonEmissionType.HomesPowered,
                identifier
            )
        ),
        PromotionSlicePage(
            image = R.drawable.rm_icon_trees_planted,
            label = R.string.TreesPlanted,
            isSelected = type == CarbonEmissionType.TreesPlanted,
            card = listOf(
                PromotionSliceCarbonFootprint(
                    image = R.drawable.ic_carbon_trees,
                    imageColor = context.getColor(R.color.CarbonFootprintTreesPlantedColor),
                    text = treesPlantedCount,
                    description = context.getString(R.string.TreesPlanted),
                    descriptionTextColor = context.getColor(R.color.CarbonFootprintTreesPlantedTextColor)
                )
            ),
            emissionsType = CarbonEmissionType.TreesPlanted,
            trackerEvent = CancelEvent.EmissionShown(CarbonEmissionType.TreesPlanted, identifier),
            emissionTappedEvent = CancelEvent.EmissionTapped(
                CarbonEmissionType.TreesPlanted,
                identifier
            )
        ),
        PromotionSlicePage(
            image = R.drawable.rm_icon_plastic_bags,
            label = R.string.PlasticBags,
            isSelected = type == CarbonEmissionType.PlasticBags,
            card = listOf(
                PromotionSliceCarbonFootprint(
                    image = R.drawable.ic_carbon_bags,
                    imageColor = context.getColor(R.color.CarbonFootprintBagsRecycledColor),
                    text = plasticBagsCount,
                    description = context.getString(R.string.PlasticBags)
                )
            ),
            emissionsType = CarbonEmissionType.PlasticBags,
            trackerEvent = CancelEvent.EmissionShown(CarbonEmissionType.PlasticBags, identifier),
            emissionTappedEvent = CancelEvent.EmissionTapped(CarbonEmissionType.PlasticBags, identifier)
        )
    )

    /**
     * Wraps one tab's content in a TabPage titled header. The elements run in fixed order: the
     * explanation as a 22f title, a toggle holding categories, then the description paragraph.
     * After these come the emission calculation title and the fromDocs paragraph, which fires
     * externalLinkTappedEvent when tapped, and finally the awareness paragraph. SpaceSlice entries
     * separate these, sometimes two in a row. tabShownEvent and tabTappedEvent become the page's
     * view and tap analytics events.
     */
    fun createSection(
        header: String,
        explanation: String,
        categories: List<PromotionSlicePage>,
        description: String,
        fromDocs: String,
        tabShownEvent: CancelEvent.TabShown,
        tabTappedEvent: CancelEvent.TabTapped,
        externalLinkTappedEvent: CancelEvent.ExternalLinkTapped
    ) = TabBarSlice.TabPage(
        title = header,
        elements = listOf(
            SpaceSlice(2.5),
            TitleSlice(text = explanation, 22f),
            SpaceSlice(2.0),
            PromotionSliceMultiSelectionToggle(slices = categories),
            SpaceSlice(2.0),
            PromotionSliceParagraph(text = description),
            SpaceSlice(1.0),
            SpaceSlice(2.5),
            TitleSlice(text = context.getString(R.string.EmissionCalculation), 22f),
            SpaceSlice(1.0),
            PromotionSliceParagraph(text = fromDocs, tappedEvent = externalLinkTappedEvent),
            SpaceSlice(1.0),
            SpaceSlice(1.0),
            PromotionSliceParagraph(text = context.getString(R.string.EmissionCalculationAwareness)),
            SpaceSlice(1.0)
        ),
        analyticsViewEvent = tabShownEvent,
        analyticsTapEvent = tabTappedEvent
    )

    /**
     * Returns two items: the image header and a TabBarSlice whose selected tab comes straight from
     * model.selectedPage. The tabs are built in order overview, flights, hotels, rental cars. All
     * four pass the same preferredEmissionType, so the same category is selected in every tab.
     * Each tab's identifier string, such as "rental cars", is shared by its tab events, its link
     * event and its category events.
     */
    @Suppress("LongMethod")
    fun buildItems(model: CarbonFootprintPresentationModel): List<PromotionSliceModel> {
        // Formats using the default locale, so grouping follows the device; 1234.0 shows as
        // "1,234" in US English. Every value passed in has already gone through ceil, so no
        // fractional part is lost.
        val integerFormat = NumberFormat.getIntegerInstance()
        // The overview figure sums the three raw tonnes before formatting, so 1.2, 0.3 and 0.5
        // pass 2.0 to the tCO2 string. The b tags mark the figure bold inside the description it
        // is inserted into.
        val tonnesOverviewCount = "<b>${context.getString(
            R.string.tCO2,
            model.flightsCarbonEmission.tonnes + model.hotelsCarbonEmission.tonnes + model.rentalCarsCarbonEmission.tonnes
        )}</b>"
        // The per-category figures use each model's own tonnes, with no summing.
        val tonnesFlightsCount = "<b>${context.getString(R.string.tCO2, model.flightsCarbonEmission.tonnes)}</b>"
        val tonnesHotelsCount = "<b>${context.getString(R.string.tCO2, model.hotelsCarbonEmission.tonnes)}</b>"
        val tonnesRentalCarsCount = "<b>${context.getString(R.string.tCO2, model.rentalCarsCarbonEmission.tonnes)}</b>"
        // Overview counts round each source up first and then add. Homes of 0.2, 0.2 and 0.2 give
        // 1 + 1 + 1 = 3 rather than ceil(0.6) = 1, so the overview always equals the sum of the
        // three tabs' shown counts. The overview tab's link text and its link-tapped event both
        // use the flights URL. Every other tab uses its own source's URL for both.
        return listOf(
            PromotionSliceLocalImageHeader(),
            TabBarSlice(
                tintColor = context.getColor(R.color.CarbonFootprintColor),
                pages = listOf(
                    createSection(
                        header = context.getString(R.string.Overview),
                        explanation = context.getString(R.string.YourTotalCarbonFootprint),
                        categories = createCategories(
                            type = model.preferredEmissionType,
                            homesPoweredCount = integerFormat.format(
                                ceil(model.flightsCarbonEmission.homesPowered) + ceil(model.hotelsCarbonEmission.homesPowered) + ceil(
                                    model.rentalCarsCarbonEmission.homesPowered
                                )
                            ),
                            treesPlantedCount = integerFormat.format(
                                ceil(model.flightsCarbonEmission.treesPlanted) + ceil(model.hotelsCarbonEmission.treesPlanted) + ceil(
                                    model.rentalCarsCarbonEmission.treesPlanted
                                )
                            ),
                            plasticBagsCount = integerFormat.format(
                                ceil(model.flightsCarbonEmission.plasticBags) + ceil(model.hotelsCarbonEmission.plasticBags) + ceil(
                                    model.rentalCarsCarbonEmission.plasticBags
                                )
                            ),
                            identifier = "overview"
                        ),
                        description = context.getString(
                            R.string.YourFootprintRepresentation,
                            tonnesOverviewCount
                        ),
                        fromDocs = context.getString(
                            R.string.YourEmissionCalculationExplained,
                            "<a href='${model.flightsCarbonEmission.url}'>${context.getString(
                                R.string.GreenhouseGasProtocol
                            )}</a>"
                        ),
                        tabShownEvent = CancelEvent.TabShown(pageTitle = "overview"),
                        tabTappedEvent = CancelEvent.TabTapped(pageTitle = "overview"),
                        externalLinkTappedEvent = CancelEvent.ExternalLinkTapped(
                            pageTitle = "overview",
                            url = model.flightsCarbonEmission.url
                        )
                    ),
                    createSection(
                        header = context.getString(R.string.Flights),
                        explanation = context.getString(R.string.YourFlightCarbonFootprint),
                        categories = createCategories(
                            type = model.preferredEmissionType,
                            homesPoweredCount = integerFormat.format(ceil(model.flightsCarbonEmission.homesPowered)),
                            treesPlantedCount = integerFormat.format(ceil(model.flightsCarbonEmission.treesPlanted)),
                            plasticBagsCount = integerFormat.format(ceil(model.flightsCarbonEmission.plasticBags)),
                            identifier = "flights"
                        ),
                        description = context.getString(
                            R.string.YourFootprintRepresentationFlights,
                            tonnesFlightsCount
                        ),
                        fromDocs = context.getString(
                            R.string.YourEmissionCalculationExplained,
                            "<a href='${model.flightsCarbonEmission.url}'>${context.getString(
                                R.string.GreenhouseGasProtocol
                            )}</a>"
                        ),
                        tabShownEvent = CancelEvent.TabShown(pageTitle = "flights"),
                        tabTappedEvent = CancelEvent.TabTapped(pageTitle = "flights"),
                        externalLinkTappedEvent = CancelEvent.ExternalLinkTapped(
                            pageTitle = "flights",
                            url = model.flightsCarbonEmission.url
                        )
                    ),
                    createSection(
                        header = context.getString(R.string.Hotels),
                        explanation = context.getString(R.string.YourHotelCarbonFootprint),
                        categories = createCategories(
                            type = model.preferredEmissionType,
                            homesPoweredCount = integerFormat.format(ceil(model.hotelsCarbonEmission.homesPowered)),
                            treesPlantedCount = integerFormat.format(ceil(model.hotelsCarbonEmission.treesPlanted)),
                            plasticBagsCount = integerFormat.format(ceil(model.hotelsCarbonEmission.plasticBags)),
                            identifier = "hotels"
                        ),
                        description = context.getString(
                            R.string.YourFootprintRepresentationHotels,
                            tonnesHotelsCount
                        ),
                        fromDocs = context.getString(
                            R.string.YourEmissionCalculationExplained,
                            "<a href='${model.hotelsCarbonEmission.url}'>${context.getString(
                                R.string.GreenhouseGasProtocol
                            )}</a>"
                        ),
                        tabShownEvent = CancelEvent.TabShown(pageTitle = "hotels"),
                        tabTappedEvent = CancelEvent.TabTapped(pageTitle = "hotels"),
                        externalLinkTappedEvent = CancelEvent.ExternalLinkTapped(
                            pageTitle = "hotels",
                            url = model.hotelsCarbonEmission.url
                        )
                    ),
                    createSection(
                        header = context.getString(R.string.RentalCars),
                        explanation = context.getString(R.string.YourRentalCarCarbonFootprint),
                        categories = createCategories(
                            type = model.preferredEmissionType,
                            homesPoweredCount = integerFormat.format(ceil(model.rentalCarsCarbonEmission.homesPowered)),
                            treesPlantedCount = integerFormat.format(ceil(model.rentalCarsCarbonEmission.treesPlanted)),
                            plasticBagsCount = integerFormat.format(ceil(model.rentalCarsCarbonEmission.plasticBags)),
                            identifier = "rental cars"
                        ),
                        description = context.getString(
                            R.string.YourFootprintRepresentationRentalCars,
                            tonnesRentalCarsCount
                        ),
                        fromDocs = context.getString(
                            R.string.YourEmissionCalculationExplained,
                            "<a href='${model.rentalCarsCarbonEmission.url}'>${context.getString(
                                R.string.GreenhouseGasProtocol
                            )}</a>"
                        ),
                        tabShownEvent = CancelEvent.TabShown(pageTitle = "rental cars"),
                        tabTappedEvent = CancelEvent.TabTapped(pageTitle = "rental cars"),
                        externalLinkTappedEvent = CancelEvent.ExternalLinkTapped(
                            pageTitle = "rental cars",
                            url = model.rentalCarsCarbonEmission.url
                        )
                    )
                ),
                selectedPage = model.selectedPage
            )
        )
    }
}
