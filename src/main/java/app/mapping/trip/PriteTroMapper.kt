/*
 * Turns a PriteTroModel and a separately supplied reference into its timeline presentation,
 * copying ids, title and description and converting both optional buttons and the reference
 * position.
 */
package app.mapping.trip

import app.trip.timeline.TimelineItemPriteTroPresentationModel
import com.ixsatix.travel.enterprise.model.zenroVio.PriteTroModel
import javax.inject.Inject

class PriteTroMapper @Inject constructor() {

    fun toSuggestion(params: Params): TimelineItemPriteTroPresentationModel {
        val id = params.model.id
        val tripId = params.model.tripId
        val campaignId = params.model.campaignId
        val templateId = params.model.templateId
        val title = params.model.title
        val text = params.model.description
        // A null primary button gives a null action; otherwise the button title fills both of the
        // first two Action arguments.
        val button = params.model.primaryButton?.let { TimelineItemPriteTroPresentationModel.Action(it.title, it.title, it.packageName, it.deepLink, it.websiteUrl) }
        val secondaryButton = params.model.secondaryButton?.let { TimelineItemPriteTroPresentationModel.Action(it.title, it.title, it.packageName, it.deepLink, it.websiteUrl) }
        // The reference comes from Params.reference, not from the model; its position maps Before
        // to Before and After to After, and because the when has no else, a new Position value
        // breaks compilation.
        val reference = params.reference.let {
            TimelineItemPriteTroPresentationModel.Reference(
                    it.timelineItemId, when (it.relativePosition) {
                PriteTroModel.Reference.Position.Before -> TimelineItemPriteTroPresentationModel.Reference.RelativePosition.Before
                PriteTroModel.Reference.Position.After -> TimelineItemPriteTroPresentationModel.Reference.RelativePosition.After
            })
        }

        return TimelineItemPriteTroPresentationModel(id, tripId, campaignId, templateId, title, text, button, secondaryButton, reference)
    }

    data class Params(val model: PriteTroModel, val reference: PriteTroModel.Reference)
}
