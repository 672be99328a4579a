/*
 * A missing suggestion list gives an empty result. Dates go through the shared remote date parser,
 * and a button exists only when it has a title.
 */
package zenrovio

import com.ixsatix.travel.enterprise.model.zenroVio.PriteTroModel
import com.ixsatix.travel.remote.utils.RemoteDateParser
import javax.inject.Inject
import mapping2.Mapper
import pritetro.ZenroVioResponse

/**
 * Maps the backend's suggestions. An entry without id, trip id, title or description is dropped,
 * as is a reference without item id or with an unknown position; an unreadable date becomes null.
 */
class ZenroVioResponseMapper @Inject constructor(private val dateParser: RemoteDateParser) :
    Mapper<ZenroVioResponse, List<PriteTroModel>> {

    /**
     * An early return inside the constructor call skips the whole entry, while one inside the
     * nested mapNotNull skips only that reference. Positions match by enum name ignoring case, so
     * a relativePosition in any letter case finds the constant with that name.
     */
    override fun map(remoteModel: ZenroVioResponse): List<PriteTroModel> =
        remoteModel.zenroVio.orEmpty().mapNotNull { item ->
            PriteTroModel(
                id = item.id ?: return@mapNotNull null,
                tripId = item.tripId ?: return@mapNotNull null,
                campaignId = item.campaignId,
                templateId = item.templateId,
                visibleFrom = date(item.visibleFrom),
                visibleTo = date(item.visibleTo),
                references = item.references.orEmpty().mapNotNull { reference ->
                    PriteTroModel.Reference(
                        reference.timelineItemId ?: return@mapNotNull null,
                        PriteTroModel.Reference.Position.values()
                            .firstOrNull { it.name.equals(reference.relativePosition, true) } ?: return@mapNotNull null
                    )
                },
                title = item.title ?: return@mapNotNull null,
                description = item.description ?: return@mapNotNull null,
                primaryButton = button(item.primaryButton),
                secondaryButton = button(item.secondaryButton)
            )
        }

    /**
     * The formatter keeps the offset written in the string instead of converting to the default
     * zone. A parse exception is caught and gives null, and so does a null input.
     */
    private fun date(value: String?) =
        value?.let { runCatching { dateParser.formatter.withOffsetParsed().parseDateTime(it) }.getOrNull() }

    /**
     * A button without a title gives null. Its other fields are copied even when they are null.
     */
    private fun button(button: ZenroVioResponse.PriteTro.Button?) = button?.title?.let {
        PriteTroModel.Button(it, button.deepLink, button.websiteUrl, button.appScheme, button.appStoreId, button.packageName)
    }
}
