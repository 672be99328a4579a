/*
 * Converts an enterprise actionable model and its timeline context into the timeline's Actionable
 * view model. Fields are copied positionally, so their order must match the view model's
 * constructor. The nested supplier and action are rebuilt as the view model's own nested types.
 */
package actionable

import com.ixsatix.travel.enterprise.model.ActionableEnterpriseModel
import timeline.ActionableContext
import timeline.TimelineItem
import javax.inject.Inject

class ActionableItemMapper @Inject constructor() {

		    fun mapToViewModel(input: Pair<ActionableEnterpriseModel, ActionableContext>): TimelineItem.Actionable {
			    // The destructured name shadows the parameter, so from here on `input` means the
			    // enterprise model, not the pair.
			    val (input, context) = input

                return TimelineItem.Actionable(
                input.id,
                input.timelineItemId,
                input.analyticsTitle,
                input.templateType,
                input.visibleFrom,
                input.visibleTo,
                input.tripItemId,
                input.supplier?.let {
                    TimelineItem.Actionable.Supplier(
                        it.iconUrl,
                        it.title
                    )
                },
                input.tintColor,
                input.summary,
                input.imageUrl,
                input.title,
                input.descriptionText,
                input.actionIndicationText,
                input.action.let {
                    TimelineItem.Actionable.Action(
                        it.title,
                        it.analyticsTitle,
                        it.packageName,
                        it.deepLink,
                        it.websiteUrl
                    )
                },
                input.showActionButton,
                context )
            }

}
