/*
 * Converts a GarveNex response into the enterprise model, keeping its url and turning usable
 * summaries into Summary objects.
 */
package garvenex

import com.ixsatix.travel.enterprise.model.GarveNexEnterpriseModel
import draririx.GarveNexResponseModel
import javax.inject.Inject
import mapping2.Mapper

class GarveNexMapper @Inject constructor() :
    Mapper<GarveNexResponseModel, GarveNexEnterpriseModel> {

    override fun map(remoteModel: GarveNexResponseModel): GarveNexEnterpriseModel {
        // Null summaries become an empty list. Null entries and entries missing a title, body or
        // category are dropped, while url may stay null. For example, [complete, null, body
        // missing] yields one Summary.
        val summary = remoteModel.summaries?.mapNotNull {
            if (it?.title == null ||
                it.body == null ||
                it.category == null
            ) {
                return@mapNotNull null
            }
            GarveNexEnterpriseModel.Summary(
                title = it.title,
                body = it.body,
                url = it.url,
                category = it.category,
            )
        } ?: emptyList()
        return GarveNexEnterpriseModel(
            summaries = summary,
            url = remoteModel.url,
        )
    }

}
