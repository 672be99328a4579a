/*
 * Fetches an FAQ from the remote roadmap service for an identifier and locale, and turns the
 * response into a FaqModel inside a Result.
 */
package faq

import com.ixsatix.travel.enterprise.FaqModel
import com.ixsatix.travel.enterprise.repository.faq.FaqRemoteRepository
import com.ixsatix.travel.remote.RoadmapService
import com.ixsatix.travel.remote.utils.getResult
import app.faq.mapper.FaqModelMapper
import javax.inject.Inject

class FaqRemoteRepositoryImpl @Inject constructor(
    private val roadmapService: RoadmapService,
    private val faqResponseMapper: FaqModelMapper
) : FaqRemoteRepository {

    /**
     * The identifier is sent as merchantId and the locale as language. A failure from getResult is
     * passed on unchanged. A successful but null response becomes a failure with a generic
     * message, so a success always holds a mapped model.
     */
    override suspend fun getFaq(
        faqId: String,
        locale: String
    ): Result<FaqModel> =
        getResult {
            roadmapService.getFaq(
                merchantId = faqId,
                language = locale
            )
        }
            .fold(
                onFailure = { Result.failure(it) },
                onSuccess = { faqResponse ->
                    faqResponse
                        ?.let { Result.success(faqResponseMapper.map(it)) }
                        ?: Result.failure(Throwable("Error getting FAQ from remote"))
                }
            )
}
