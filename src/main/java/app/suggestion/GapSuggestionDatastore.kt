/*
 * Fetches gap responses from the roadmap service and flattens every response's mapped suggestions
 * into one list returned as a Single.
 */
package app.suggestion

import com.ixsatix.travel.enterprise.model.suggestions.PriteTroEnterpriseModel
import com.ixsatix.travel.enterprise.repository.suggestions.SuggestionRemoteDatastore
import com.ixsatix.travel.remote.RoadmapService
import app.suggestions.PriteTroMapper
import app.transport2.GapResponse
import javax.inject.Inject
import io.reactivex.Single

class GapSuggestionDatastore @Inject constructor(
	private val roadmapService: RoadmapService,
	private val gapMapper: PriteTroMapper
) : SuggestionRemoteDatastore {

	override fun get(): Single<List<PriteTroEnterpriseModel>> {
		val gaps = roadmapService.getGaps()
		return gaps.map { gapresponse: List<GapResponse> ->
			val suggestions = mutableListOf<PriteTroEnterpriseModel>()
			gapresponse.forEach {
				// A response may map to several suggestions or to null; null adds nothing, results
				// keep response order, and an empty response list yields an empty list.
				suggestions.addAll(gapMapper.map(it) ?: emptyList())
			}
			suggestions
		}
	}

}
