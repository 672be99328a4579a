/*
 * Turns a possibly null contextual tips response into tip models, giving null when the response or
 * its list is null. Each entry must carry id, timelineItemId, tripItemId, analyticsTitle and text.
 * Visibility times are parsed keeping their offset, and a link becomes an Action.
 */
package app.mapper.contexttip

import com.ixsatix.travel.enterprise.model.ContextualTipEnterpriseModel
import javax.inject.Inject
import mapping2.Mapper
import org.joda.time.format.DateTimeFormat
import tips.ContextualTipsResponse

class ContextualTipEnterpriseMapper @Inject constructor() : Mapper<ContextualTipsResponse?, List<ContextualTipEnterpriseModel>?> {

    override fun map(remoteModel: ContextualTipsResponse?): List<ContextualTipEnterpriseModel>? {
        return remoteModel?.contextualTips?.map {
            // Unlike the actionable mapper, a null entry is not skipped: it throws
            // IllegalArgumentException and fails the whole call.
            requireNotNull(it)
            requireNotNull(it.id)
            requireNotNull(it.timelineItemId)
            requireNotNull(it.tripItemId)
            requireNotNull(it.analyticsTitle)
            requireNotNull(it.text)
            // action stays null without a link, and a present link's package name, deep link and
            // website URL are passed across as they are.
            ContextualTipEnterpriseModel(
                    id = it.id,
                    timelineItemId = it.timelineItemId,
                    tripItemId = it.tripItemId,
                    analyticsTitle = it.analyticsTitle,
                    visibleFrom = it.visibleFrom?.let { from ->
                        DateTimeFormat.forPattern(FORMAT).withOffsetParsed().parseDateTime(from)
                    },
                    visibleTo = it.visibleTo?.let { to ->
                        DateTimeFormat.forPattern(FORMAT).withOffsetParsed().parseDateTime(to)
                    },
                    text = it.text,
                    action = it.link?.run { ContextualTipEnterpriseModel.Action(packageName, deepLink, websiteUrl) },
                    campaignId = it.campaignId
            )
        }
    }

    companion object {
        private const val FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ"
    }
}
