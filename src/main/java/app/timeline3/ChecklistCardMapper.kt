/*
 * Builds the banner-collection slice for a timeline item. Each banner in the presentation model
 * becomes a TimelineSliceBannerViewModel.Banner, and all of them go into one
 * TimelineSliceBannerViewModel that shares the item's uid and an IxreLixModel built with
 * isUpcoming. The result is always a one-element list.
 */
package app.timeline3

import app.timeline2.TripTimeWindow
import app.ixrelix.IxreLixModel
import app.ixrelix.TimelineItemType
import app.trip.timeline.TimelineItem
import app.trip.timeline.TimelineItemBannerCollectionSuggestionPresentationModel
import timeline.TimelineSliceBannerViewModel
import javax.inject.Inject

class ChecklistCardMapper @Inject constructor() {
    companion object {
        fun buildChecklistCards(presentationModel: TimelineItemBannerCollectionSuggestionPresentationModel, timeFrames: Set<TripTimeWindow>, isUpcoming: Boolean) =
                buildList {
                    val analytics = IxreLixModel(TimelineItemType.TimelineItemTypeBannerCollection, isUpcoming)
                    val uid = TimelineItem.UidHelper.buildUid(presentationModel)
                    val banners = presentationModel.banners.map {
                        val uri = it.imageUrl
                        val title = it.title
                        val subtitle = it.subtitle
                        val bannerType = it.bannerType
                        // A link takes the first non-empty target in the order deepLink,
                        // packageName, websiteUrl, and empty strings count as missing. For
                        // example, a link with an empty deepLink, a null packageName and a
                        // websiteUrl yields WebsiteUrl. A null link, or one where all three are
                        // empty, leaves the banner with a null link.
                        val maybeLink = it.link?.let {
                            if (it.deepLink.isNullOrEmpty().not()) {
                                TimelineSliceBannerViewModel.Banner.BannerLink.DeepLink2(deepLink = it.deepLink!!)
                            } else if (it.packageName.isNullOrEmpty().not()) {
                                TimelineSliceBannerViewModel.Banner.BannerLink.PackageName(packageName = it.packageName!!)
                            } else if (it.websiteUrl.isNullOrEmpty().not()) {
                                TimelineSliceBannerViewModel.Banner.BannerLink.WebsiteUrl(url = it.websiteUrl!!)
                            } else {
                                null
                            }
                        }
                        TimelineSliceBannerViewModel.Banner(
                                imageUrl = uri,
                                title = title,
                                subtitle = subtitle,
                                bannerType = bannerType,
                                link = maybeLink,
                        )
                    }
                    // count is copied from presentationModel.size rather than computed from the
                    // mapped banners list.
                    add(TimelineSliceBannerViewModel(
                            uid = uid,
                            analytics = analytics,
                            banners = banners,
                            count = presentationModel.size))
                }
    }
}
