/*
 * Converts a suggestion enterprise model and the trip items after and before it into the matching
 * PriteTro application model. The map function switches on the model's type tag and casts the
 * model to the subclass for that tag. Transport suggestions go to TransportSuggestionMapper.
 * Sharing, hotel and banner results are built inline, with hotel coordinates converted through
 * AddHotelMapper's coordinateMapper. The sub-mappers are lateinit fields filled by injection after
 * construction, so map fails if it runs before injection.
 */
package app.pritetro.mapping

import com.ixsatix.travel.enterprise.model.suggestions.PriteTroAddHotelEnterpriseModel
import com.ixsatix.travel.enterprise.model.suggestions.PriteTroBannerCollectionEnterpriseModel
import com.ixsatix.travel.enterprise.model.suggestions.PriteTroEnterpriseModel
import com.ixsatix.travel.enterprise.model.suggestions.PriteTroEnterpriseType
import com.ixsatix.travel.enterprise.model.suggestions.PriteTroSharingEnterpriseModel
import com.ixsatix.travel.enterprise.model.suggestions.PriteTroTransportOptionsEnterpriseModel

import app.trip.items.TripItem
import app.trip.suggestion.PriteTroAddHotelApplicationModel
import app.trip.suggestion.PriteTroBannerCollectionApplicationModel
import app.trip.suggestion.PriteTroSharingApplicationModel
import app.trip.suggestion.PriteTro

import javax.inject.Inject

class PriteTroMapper @Inject constructor() {

    //Various sub-mappers
    @Inject
    lateinit var transportSuggestionMapper: TransportSuggestionMapper
    @Inject
    lateinit var sharingSuggestionMapper: SharingSuggestionMapper
    @Inject
    lateinit var addHotelMapper: AddHotelMapper
    @Inject
    lateinit var bannerMapper: BannerMapper

    /**
     * The Triple must hold the suggestion, then the item after it, then the item before it;
     * swapping the two items swaps them in every result.
     */
    fun map(input: Triple<PriteTroEnterpriseModel, TripItem?, TripItem?>): PriteTro {
        val (suggestionModel, afterItemModel, beforeItemModel) = input
        // The when has no else, so each enterprise type needs its own branch. Each branch casts
        // with as, so a tag that disagrees with the model's class throws ClassCastException.
        return when (suggestionModel.type) {
            PriteTroEnterpriseType.AddTransport -> {
                // Transport, sharing and hotel suggestions need both neighbouring items; a null
                // throws IllegalArgumentException with this message.
                requireNotNull(afterItemModel) { "afterItemModel can't be null" }
                requireNotNull(beforeItemModel) { "beforeItemModel can't be null" }
                // An empty options list is passed, so transport suggestions mapped here carry no
                // public transport options.
                transportSuggestionMapper.map(
                    suggestionModel as PriteTroTransportOptionsEnterpriseModel,
                    afterItemModel,
                    beforeItemModel,
                    emptyList()
                )
            }
            PriteTroEnterpriseType.Sharing -> {
                requireNotNull(afterItemModel) { "afterItemModel can't be null" }
                requireNotNull(beforeItemModel) { "beforeItemModel can't be null" }
                with(sharingSuggestionMapper) {
                    (suggestionModel as PriteTroSharingEnterpriseModel).let {
                        PriteTroSharingApplicationModel(
                            it.id,
                            it.dayId,
                            afterItemModel,
                            beforeItemModel,
                            when (it.sharingType) {
                                // Each enterprise sharing type maps to the application type of the
                                // same name; a new enterprise value breaks compilation until it is
                                // mapped here.
                                PriteTroSharingEnterpriseModel.SharingType.ShareAMeal -> PriteTroSharingApplicationModel.SharingType.ShareAMeal
                                PriteTroSharingEnterpriseModel.SharingType.ShareARide -> PriteTroSharingApplicationModel.SharingType.ShareARide
                                PriteTroSharingEnterpriseModel.SharingType.ShareACoffee -> PriteTroSharingApplicationModel.SharingType.ShareACoffee
                            },
                            it.url,
                            it.numberOfPeople)
                    }
                }
            }
            PriteTroEnterpriseType.AddHotel -> {
                requireNotNull(afterItemModel) { "afterItemModel can't be null" }
                requireNotNull(beforeItemModel) { "beforeItemModel can't be null" }
                // The with receiver exposes addHotelMapper's coordinateMapper, whose toAppModel
                // extension converts the hotel coordinate.
                with(addHotelMapper) {
                    (suggestionModel as PriteTroAddHotelEnterpriseModel).let {
                        PriteTroAddHotelApplicationModel(
                            it.id,
                            it.dayId, afterItemModel,
                            beforeItemModel,
                            it.fromDate,
                            it.toDate,
                            it.placeName,
                            it.coordinate.let { coordinate ->
                                with(coordinateMapper) { coordinate.toAppModel() }
                            }
                        )
                    }
                }
            }
            // Banner has no null checks, so null neighbouring items reach the application model
            // unchanged.
            PriteTroEnterpriseType.Banner -> {
                with(bannerMapper) {
                    (suggestionModel as PriteTroBannerCollectionEnterpriseModel).let {
                        // The final size argument lies outside the banners lambda, so it reads
                        // size from the collection model rather than counting banners.
                        PriteTroBannerCollectionApplicationModel(
                            it.id,
                            it.dayId,
                            afterItemModel,
                            beforeItemModel,
                            it.banners.map {
                                PriteTroBannerCollectionApplicationModel.Banner(
                                    it.imageUrl,
                                    it.title,
                                    it.subtitle,
                                    it.bannerType,
                                    it.link?.let {
                                        // A banner without a link gets a null Link. For example,
                                        // three banners with one lacking a link give three Banner
                                        // objects, one with link null.
                                        PriteTroBannerCollectionApplicationModel.Banner.Link(
                                            it.deepLink,
                                            it.packageName,
                                            it.websiteUrl
                                        )
                                    }
                                )
                            },
                            it.size
                        )
                    }
                }
            }
        }
    }
}
