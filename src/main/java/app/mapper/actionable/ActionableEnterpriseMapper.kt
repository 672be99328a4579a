/*
 * Maps a remote minovo timeline response to actionable enterprise models for display. Each
 * non-null entry is validated, then copied across with derived values: fallback analytics titles,
 * offset-preserving visibility times, an optional supplier, a parsed tint color and a nested
 * action built from the action button.
 */
package app.mapper.actionable

import android.graphics.Color
import com.ixsatix.travel.enterprise.model.ActionableEnterpriseModel
import javax.inject.Inject
import mapping2.Mapper
import org.joda.time.format.DateTimeFormat
import timeline.minovo.MinovoResponse

/**
 * Returns null when the response has no minovo list, and drops null entries. An entry missing
 * any required field throws IllegalArgumentException, which fails the whole list, not just that
 * entry.
 */
class ActionableEnterpriseMapper @Inject constructor() : Mapper<MinovoResponse, List<ActionableEnterpriseModel>?> {

    override fun map(remoteModel: MinovoResponse): List<ActionableEnterpriseModel>? {
        return remoteModel.minovo?.mapNotNull { item ->
            item?.let {
                // Besides failing fast, these checks smart-cast each field to non-null so it can
                // fill the model's constructor, and the check on actionButton also allows its
                // members to be read below.
                requireNotNull(it.id) { "id is null" }
                requireNotNull(it.timelineItemId) { "timelineItemId is null" }
                requireNotNull(it.templateType) { "templateType is null" }
                requireNotNull(it.tripItemId) { "tripItemId is null" }
                requireNotNull(it.dayId) { "dayId is null" }
                requireNotNull(it.dayIndex) { "dayIndex is null" }
                requireNotNull(it.summary) { "summary is null" }
                requireNotNull(it.imageUrl) { "imageUrl is null" }
                requireNotNull(it.description) { "description is null" }
                requireNotNull(it.actionIndicationText) { "actionIndicationText is null" }
                requireNotNull(it.actionButton) { "actionButton is null" }
                requireNotNull(it.priority) { "priority is null" }
                // Missing analytics titles fall back to prefixed text: title "Hotel" gives
                // "tmm_Hotel", and a button titled "Book" gives "tmm_button_Book". A null
                // showActionButton becomes false. A bad timestamp or tint string makes Joda or
                // Color.parseColor throw IllegalArgumentException, which fails the list like a
                // missing field.
                ActionableEnterpriseModel(
                    id = it.id,
                    timelineItemId = it.timelineItemId,
                    analyticsTitle = it.analyticsTitle ?: "tmm_${it.title}",
                    templateType = it.templateType,
                    visibleFrom = it.visibleFrom?.let { from ->
                        DateTimeFormat.forPattern(FORMAT).withOffsetParsed().parseDateTime(from)
                    },
                    visibleTo = it.visibleTo?.let { to ->
                        DateTimeFormat.forPattern(FORMAT).withOffsetParsed().parseDateTime(to)
                    },
                    tripItemId = it.tripItemId,
                    dayId = it.dayId,
                    dayIndex = it.dayIndex,
                    supplier = it.supplier?.run {
                        // Inside run these names resolve to the supplier's own fields, and copying
                        // them to locals lets the checks below smart-cast them to String.
                        val iconUrl = iconUrl
                        val title = title
                        if (!iconUrl.isNullOrEmpty() && !title.isNullOrEmpty()) {
                            ActionableEnterpriseModel.Supplier(iconUrl, title)
                        } else {
                            // An empty or null icon URL or title, such as an empty icon with a
                            // title set, yields no supplier at all.
                            null
                        }
                    },
                    tintColor = it.tintHexColor?.let { tint -> Color.parseColor(tint) },
                    summary = it.summary,
                    imageUrl = it.imageUrl,
                    title = it.title,
                    descriptionText = it.description,
                    actionIndicationText = it.actionIndicationText,
                    action = ActionableEnterpriseModel.Action(
                        title = requireNotNull(it.actionButton.title),
                        analyticsTitle = it.actionButton.analyticsTitle ?: "tmm_button_${it.actionButton.title}",
                        packageName = it.actionButton.packageName,
                        deepLink = it.actionButton.deepLink,
                        websiteUrl = it.actionButton.websiteUrl
                    ),
                    priority = it.priority,
                    showActionButton = it.showActionButton ?: false,
                    campaignId = it.campaignId
                )
            }
        }
    }

    companion object {
        /**
         * Expects seconds precision with a numeric offset, and withOffsetParsed keeps that offset
         * in the resulting DateTime instead of converting to the default zone.
         */
        private const val FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ"
    }

}
