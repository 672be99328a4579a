package garvenex.mapping

import app.model.isos.IsosResponseModel
import com.ixsatix.travel.enterprise.model.GarveNexEnterpriseModel
import javax.inject.Inject

/**
 * Maps the ISOS super-summary response of one country to the enterprise model: every summary of
 * every destination, with its title, body and name (the category). The response carries no
 * readable links, so both urls stay null.
 */
class IsosResponseMapper @Inject constructor() {
    fun map(response: IsosResponseModel): GarveNexEnterpriseModel {
        val summaries = response.destinations.orEmpty().filterNotNull()
            .flatMap { it.supersummaries.orEmpty().filterNotNull() }
            .map { GarveNexEnterpriseModel.Summary(it.title.orEmpty(), it.body.orEmpty(), null, it.name.orEmpty()) }
        return GarveNexEnterpriseModel(summaries, null)
    }
}
