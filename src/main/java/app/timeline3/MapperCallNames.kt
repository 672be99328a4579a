package app.timeline3

import app.ixrelix.TimelineItemType
import app.trip.timeline.TimelineItemContextualTipPresentationModel
import timeline.TimelineSliceCategory
import timeline.TimelineSliceContextualTipViewModel

/*
 * Calls of this package's mappers under the parameter names their callers use (the mappers were
 * kept with other parameter names).
 */

/** A contextual tip slice, as AccommodationMapper and MeetingMapper ask for it. */
fun ContextualTipMapper.createContextualTip(
    presentationId: String,
    itemType: TimelineSliceCategory,
    type: TimelineItemType,
    isUpcoming: Boolean,
    contextualTip: TimelineItemContextualTipPresentationModel,
    tripItemId: String
): TimelineSliceContextualTipViewModel = createContextualTip(presentationId, itemType, type, isUpcoming, contextualTip, tripItemId)
