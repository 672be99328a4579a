/*
 * Turns a gap response from the transport layer into the enterprise suggestion models for one trip
 * day. The public map method checks the response-level fields and sends each entry, by its type,
 * to one of three private builders: transport options, sharing, or banner collection. Any builder
 * may throw on a required missing field. The single catch in map turns that into a null result for
 * the whole response. Failures in sharing and notification data are softer: those builders return
 * null, and the surrounding mapNotNull only drops that entry. parseDate is shared by the transport
 * builder for all of its timestamps.
 */
package app.suggestions

import app.transport2.BannerSuggestion
import app.transport2.GapResponse
import app.transport2.SharingSuggestion
import app.transport2.Suggestion
import app.transport2.TransportSuggestion
import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.VehicleEnterpriseType
import com.ixsatix.travel.enterprise.model.suggestions.PriteTroBannerCollectionEnterpriseModel
import com.ixsatix.travel.enterprise.model.suggestions.PriteTroBannerCollectionEnterpriseModel.Banner
import com.ixsatix.travel.enterprise.model.suggestions.PriteTroBannerCollectionEnterpriseModel.Banner.OfflineData
import com.ixsatix.travel.enterprise.model.suggestions.PriteTroEnterpriseModel
import com.ixsatix.travel.enterprise.model.suggestions.PriteTroNotificationEnterpriseModel
import com.ixsatix.travel.enterprise.model.suggestions.PriteTroSharingEnterpriseModel
import com.ixsatix.travel.enterprise.model.suggestions.PriteTroSharingEnterpriseModel.SharingType
import com.ixsatix.travel.enterprise.model.suggestions.PriteTroTransportOptionsEnterpriseModel
import com.ixsatix.travel.enterprise.model.suggestions.PriteTroTransportOptionsEnterpriseModel.Filter
import com.ixsatix.travel.enterprise.model.suggestions.PriteTroTransportOptionsEnterpriseModel.Position
import javax.inject.Inject
import mapping2.Mapper
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * A null result means the whole response was rejected. An empty list means the response was valid
 * but held no suggestions, or only ones that were dropped.
 */
class PriteTroMapper @Inject constructor() :
        Mapper<GapResponse, List<PriteTroEnterpriseModel>?> {
    /**
     * All mapping runs inside one try, so a single bad transport or banner entry discards every
     * suggestion in the response, not just that entry.
     */
    override fun map(remoteModel: GapResponse): List<PriteTroEnterpriseModel>? {
        return try {
            // Any exception from the toInt conversion is also caught below and yields null for the
            // whole response.
            val tripDayId = remoteModel.dayId?.toInt()
                    ?: throw IllegalArgumentException("dayId can't be null")
            val gapSuggestions = remoteModel.suggestions
                    ?: throw IllegalArgumentException("suggestions can't be null")
            // The day id is read before the entries, so it is the same for every mapped model.
            gapSuggestions.mapNotNull { suggestion ->

                when (suggestion?.type) {
                    // A null entry or an entry without a type is silently skipped by mapNotNull
                    // rather than rejected.
                    null -> {
                        null
                    }
                    // Transport and sharing entries each need both timeline ids. A missing one
                    // fails the whole response, even if no other entry needed it.
                    Suggestion.SuggestionType.AddTransport -> {
                        if (remoteModel.timelineStartId == null) {
                            throw IllegalArgumentException("timelineStartId can't be null")
                        } else if (remoteModel.timelineEndId == null) {
                            throw IllegalArgumentException("timelineEndId can't be null")
                        } else {
                            // If the declared type disagrees with the runtime class, this cast
                            // throws ClassCastException, and the catch below turns the response
                            // into null.
                            suggestion as TransportSuggestion
                            createTransportOptions(tripDayId, remoteModel.timelineStartId!!,
                                    remoteModel.timelineEndId!!, suggestion)
                        }
                    }
                    Suggestion.SuggestionType.Social -> {
                        if (remoteModel.timelineStartId == null) {
                            throw IllegalArgumentException("timelineStartId can't be null")
                        } else if (remoteModel.timelineEndId == null) {
                            throw IllegalArgumentException("timelineEndId can't be null")
                        } else {
                            suggestion as SharingSuggestion
                            createSharingSuggestion(tripDayId, remoteModel.timelineStartId!!,
                                    remoteModel.timelineEndId!!, suggestion)
                        }
                    }
                    // Banners are looser than the other two types: one timeline id is enough, and
                    // both ids are passed on as nullable.
                    Suggestion.SuggestionType.Banners -> {
                        if (remoteModel.timelineStartId == null && remoteModel.timelineEndId == null) {
                            throw IllegalArgumentException("timelineStartId and timelineEndId can't both be null")
                        } else {
                            suggestion as BannerSuggestion
                            createBannerCollection(tripDayId,
                                    remoteModel.timelineStartId,
                                    remoteModel.timelineEndId,
                                    suggestion)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any malformed response maps to no suggestions at all
            null
        }
    }

    /**
     * Every field up to the end coordinates is mandatory and throws. The notifications, suggested
     * option and filters are optional, and each may end up null.
     */
    private fun createTransportOptions(tripDayId: Int,
                                       timelineStartId: String,
                                       timelineEndId: String,
                                       suggestion: TransportSuggestion):
            PriteTroTransportOptionsEnterpriseModel {
        val id = suggestion.id ?: throw IllegalArgumentException("id can't be null")
        val dateTimeStart = suggestion.dateTimeStart ?: throw IllegalArgumentException("dateTimeStart can't be null")
        val dateTimeEnd = suggestion.dateTimeEnd ?: throw IllegalArgumentException("dateTimeEnd can't be null")
        val startLatitude = suggestion.startLatitude ?: throw IllegalArgumentException("startLatitude can't be null")
        val startLongitude = suggestion.startLongitude ?: throw IllegalArgumentException("startLongitude can't be null")
        val endLatitude = suggestion.endLatitude ?: throw IllegalArgumentException("endLatitude can't be null")
        val endLongitude = suggestion.endLongitude ?: throw IllegalArgumentException("endLongitude can't be null")
        // The start and end positions each pair a parsed timestamp with a coordinate. A malformed
        // timestamp makes parseDate throw, which fails the whole response.
        val position = Position(parseDate(dateTimeStart),
                CoordinateEnterpriseModel(startLatitude, startLongitude))
        val endPosition = Position(parseDate(dateTimeEnd),
                CoordinateEnterpriseModel(endLatitude, endLongitude))
        val notifications = suggestion.data?.notifications?.mapNotNull { notification ->
            notification?.run {
                // `this.id` is needed because the local `id` declared above shadows the
                // notification's own property inside this run block.
                val notificationId = this.id
                // Copying into locals lets the null check below smart-cast these values to
                // non-null.
                val message = message
                val sendDateTime = sendDateTime
                val deeplink = deeplink
                // A notification missing any of these four fields is dropped alone; the transport
                // suggestion is still built.
                if (notificationId != null && message != null && sendDateTime != null && deeplink != null) {
                    PriteTroNotificationEnterpriseModel(id = notificationId,
                            message = message,
                            sendDateTime = parseDate(sendDateTime),
                            deeplink = deeplink,
                            coordinates = run {
                                // This plain run keeps the notification as its receiver.
                                // Coordinates are attached only when both latitude and longitude
                                // are present, so a lone latitude gives null coordinates.
                                val latitude = latitude
                                val longitude = longitude
                                if (latitude == null || longitude == null) {
                                    null
                                } else {
                                    CoordinateEnterpriseModel(latitude, longitude)
                                }
                            },
                            radius = radiusIsMeters)
                } else {
                    null
                }
            }
        }
        val suggestedTransportOption = suggestion.data?.suggestedTransportOption
        // The filters list is null when the data or its transport options are absent. Entries
        // without a vehicle type are dropped.
        val filters = suggestion.data?.transportOptions?.mapNotNull { transportOption ->
            transportOption?.run {
                if (type == null) {
                    null
                } else {
                    // exclude, preferred, source and sort are copied unchanged. Only the type
                    // string is converted.
                    Filter(type = VehicleEnterpriseType.fromString(type),
                            exclude = exclude,
                            preferred = preferred,
                            source = source,
                            sort = sort)
                }
            }
        }
        return PriteTroTransportOptionsEnterpriseModel(id = id,
                tripDayId = tripDayId,
                timelineStartId = timelineStartId,
                timelineEndId = timelineEndId,
                position = position,
                endPosition = endPosition,
                notifications = notifications,
                suggestedTransportOption = suggestedTransportOption,
                filters = filters)
    }

    private fun createSharingSuggestion(tripDayId: Int,
                                        timelineStartId: String,
                                        timelineEndId: String,
                                        suggestion: SharingSuggestion):
            PriteTroSharingEnterpriseModel? {
        // Unlike the other builders, this one never throws. Every missing piece returns null, so
        // only this entry is skipped.
        return suggestion.run {
            val suggestionId = id
            val data = data
            if (suggestionId == null || data == null) {
                null
            } else {
                // The match is exact and case-sensitive. For example, "shareARide" or an absent
                // shareType gives null and drops the suggestion.
                val type = when (data.shareType) {
                    "ShareAMeal" -> SharingType.ShareAMeal
                    "ShareARide" -> SharingType.ShareARide
                    "ShareACoffee" -> SharingType.ShareACoffee
                    else -> null
                }
                val lobbyUrl = data.lobbyUrl
                if (type == null || lobbyUrl == null) {
                    null
                } else {
                    PriteTroSharingEnterpriseModel(
                            id = suggestionId,
                            tripDayId = tripDayId,
                            timelineStartId = timelineStartId,
                            timelineEndId = timelineEndId,
                            type = type,
                            lobbyUrl = lobbyUrl,
                            numberOfPeopleInGroup = data.numberOfPeopleInGroup)
                }
            }
        }
    }

    /**
     * Returns a non-null model or throws. A missing id, data, banner list or required banner field
     * therefore rejects the whole response.
     */
    private fun createBannerCollection(tripDayId: Int,
                                       timelineStartId: String?,
                                       timelineEndId: String?,
                                       suggestion: BannerSuggestion):
            PriteTroBannerCollectionEnterpriseModel {
        return suggestion.run {
            val id = id ?: throw IllegalArgumentException("id can't be null")
            val data = data ?: throw IllegalArgumentException("data can't be null")
            // Each banner entry must be non-null and carry imageUrl and title. The subtitle
            // becomes the message, and a link becomes deeplinkData only when present.
            val bannerItems = data.banners?.map { banner ->
                val bannerItem = banner
                        ?: throw IllegalArgumentException("banner can't be null")
                // offlineData is iterated without a null-safe call. Entries whose type is neither
                // "promotions" nor "locations" are dropped.
                Banner(imageUrl = bannerItem.imageUrl
                        ?: throw IllegalArgumentException("banner.imageUrl can't be null"),
                        title = bannerItem.title
                                ?: throw IllegalArgumentException("banner.title can't be null"),
                        message = bannerItem.subtitle,
                        type = bannerItem.type,
                        deeplinkData = bannerItem.link?.let { link ->
                            Banner.Link(
                                    deepLink = link.deepLink,
                                    packageName = link.packageName,
                                    websiteUrl = link.websiteUrl)
                        },
                        offlineDataList = bannerItem.offlineData.mapNotNull { offlineData ->
                            when (offlineData.type) {
                                "promotions" -> {
                                    // A promotion is kept only when both templateId and the
                                    // content id are present. Otherwise only that offline entry is
                                    // dropped.
                                    val templateId = offlineData.templateId
                                    val contendId = offlineData.contentId
                                    if (templateId == null || contendId == null) {
                                        null
                                    } else {
                                        OfflineData.OfflinePromotion(templateId = templateId,
                                                contentId = contendId)
                                    }
                                }
                                "locations" -> {
                                    // A location entry with no locationId is dropped.
                                    offlineData.locationId?.let { locationId ->
                                        OfflineData.OfflineLocation(locationId = locationId)
                                    }
                                }
                                else -> null
                            }
                        })
            } ?: throw IllegalArgumentException("data.banners can't be null")
            // Size falls back to Large for any value other than "small" or "medium", including
            // null.
            PriteTroBannerCollectionEnterpriseModel(id = id,
                    tripDayId = tripDayId,
                    timelineStartId = timelineStartId,
                    timelineEndId = timelineEndId,
                    banners = bannerItems,
                    size = when (data.size) {
                        "small" -> Banner.BannerSize.Small
                        "medium" -> Banner.BannerSize.Medium
                        else -> Banner.BannerSize.Large
                    })
        }
    }

    /**
     * The formatter is built on each call. The pattern requires a numeric offset such as +0100,
     * and withOffsetParsed keeps that offset as the result's zone instead of converting to the
     * default zone. Invalid input throws IllegalArgumentException, which map catches; other
     * callers of this public method receive it directly.
     */
    fun parseDate(dateString: String): DateTime {
        return DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ").withOffsetParsed()
                .parseDateTime(dateString)
    }
}
