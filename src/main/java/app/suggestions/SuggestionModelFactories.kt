package app.suggestions

import app.transport2.Suggestion
import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.VehicleEnterpriseType
import com.ixsatix.travel.enterprise.model.suggestions.*
import com.ixsatix.travel.enterprise.model.suggestions.PriteTroBannerCollectionEnterpriseModel
import com.ixsatix.travel.enterprise.model.suggestions.PriteTroBannerCollectionEnterpriseModel.Banner
import com.ixsatix.travel.enterprise.model.suggestions.PriteTroNotificationEnterpriseModel
import com.ixsatix.travel.enterprise.model.suggestions.PriteTroSharingEnterpriseModel
import com.ixsatix.travel.enterprise.model.suggestions.PriteTroTransportOptionsEnterpriseModel
import org.joda.time.DateTime

// Models under the field names the mappers of this package pass. Arguments keep the constructors'
// order; where a name differs, its position says which field it fills.

/** PriteTroNotificationEnterpriseModel under the field names PriteTroMapper.kt passes (same order as the constructor). */
internal fun PriteTroNotificationEnterpriseModel(
    id: String,
    message: String,
    sendDateTime: DateTime,
    deeplink: String,
    coordinates: CoordinateEnterpriseModel?,
    radius: Int?
): PriteTroNotificationEnterpriseModel = PriteTroNotificationEnterpriseModel(
    id = id,
    message = message,
    sendDateTime = sendDateTime,
    deeplink = deeplink,
    coordinate = coordinates,
    radiusInMeters = radius
)


/** PriteTroTransportOptionsEnterpriseModel under the field names PriteTroMapper.kt passes (same order as the constructor). */
internal fun PriteTroTransportOptionsEnterpriseModel(
    id: String,
    tripDayId: Int,
    timelineStartId: String,
    timelineEndId: String,
    position: PriteTroTransportOptionsEnterpriseModel.Position,
    endPosition: PriteTroTransportOptionsEnterpriseModel.Position,
    notifications: List<PriteTroNotificationEnterpriseModel>?,
    suggestedTransportOption: String?,
    filters: List<PriteTroTransportOptionsEnterpriseModel.Filter>?
): PriteTroTransportOptionsEnterpriseModel = PriteTroTransportOptionsEnterpriseModel(
    id = id,
    dayId = tripDayId,
    afterTripItemId = timelineStartId,
    beforeTripItemId = timelineEndId,
    from = position,
    to = endPosition,
    notifications = notifications,
    suggestedTransportOption = suggestedTransportOption,
    transportOptionFilters = filters
)


/** PriteTroSharingEnterpriseModel under the field names PriteTroMapper.kt passes (same order as the constructor). */
internal fun PriteTroSharingEnterpriseModel(
    id: String,
    tripDayId: Int,
    timelineStartId: String,
    timelineEndId: String,
    type: PriteTroSharingEnterpriseModel.SharingType,
    lobbyUrl: String,
    numberOfPeopleInGroup: Int?
): PriteTroSharingEnterpriseModel = PriteTroSharingEnterpriseModel(
    id = id,
    dayId = tripDayId,
    afterTripItemId = timelineStartId,
    beforeTripItemId = timelineEndId,
    sharingType = type,
    url = lobbyUrl,
    numberOfPeople = numberOfPeopleInGroup
)


/** PriteTroBannerCollectionEnterpriseModel under the field names PriteTroMapper.kt passes (same order as the constructor). */
internal fun PriteTroBannerCollectionEnterpriseModel(
    id: String,
    tripDayId: Int,
    timelineStartId: String?,
    timelineEndId: String?,
    banners: List<PriteTroBannerCollectionEnterpriseModel.Banner>,
    size: PriteTroBannerCollectionEnterpriseModel.Banner.BannerSize
): PriteTroBannerCollectionEnterpriseModel = PriteTroBannerCollectionEnterpriseModel(
    id = id,
    dayId = tripDayId,
    afterTripItemId = timelineStartId,
    beforeTripItemId = timelineEndId,
    banners = banners,
    size = size
)


/** The kind of a gap suggestion (Suggestion.getType()). */
internal val Suggestion.type: Suggestion.SuggestionType
    get() = getType()

/** A banner under the names of the gaps response: message is the subtitle, type the banner type, deeplinkData the link. */
internal fun Banner(
    imageUrl: String,
    title: String,
    message: String?,
    type: String?,
    deeplinkData: PriteTroBannerCollectionEnterpriseModel.Banner.Link?,
    offlineDataList: List<PriteTroBannerCollectionEnterpriseModel.Banner.OfflineData>
): PriteTroBannerCollectionEnterpriseModel.Banner = PriteTroBannerCollectionEnterpriseModel.Banner(
    imageUrl = imageUrl,
    title = title,
    subtitle = message,
    bannerType = type,
    link = deeplinkData,
    offlineData = offlineDataList
)
