/*
 * Fetches country advice for a two-letter country code and returns it as a
 * GarveNexApplicationModel. The country is looked up first, and a missing country ends in an error
 * Single. Two settings flags then choose the source. When the ISOS flag is set, that source wins,
 * and its summary categories are regrouped. Otherwise the Anvil source passes categories through
 * unchanged, and with neither flag set the result is an error. The thread executors are passed
 * straight to the SingleUseCase base.
 */
package app.usecase.garvenex

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.usecase.garvenex.GarveNexMapper
import app.mapper.garvenex.IsosGarveNexMapper
import lornelix.GarveNexApplicationModel
import settings2.AppSettings
import app.usecase.base.SingleUseCase
import com.ixsatix.travel.enterprise.repository.country.CountryRepository
import com.ixsatix.travel.enterprise.repository.garvenex.GarveNexRepository
import javax.inject.Inject
import io.reactivex.Single

/**
 * Both mappers are injected, but each branch uses only its own mapper's countryMapper. Summaries
 * are built inline rather than through a mapper.
 */
class GetGarveNexUseCase @Inject constructor(
    private val garveNexRepository: GarveNexRepository,
    private val countryRepository: CountryRepository,
    private val garveNexMapper: GarveNexMapper,
    private val isosGarveNexMapper: IsosGarveNexMapper,
    private val resourcesProvider: AppSettings,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<GarveNexApplicationModel, GetGarveNexUseCase.Params>(
    threadExecutor = threadExecutor,
    postExecutionThread = postExecutionThread
) {

    /**
     * Null params become a Single error with a message and never reach a repository.
     */
    override fun buildUseCaseSingle(params: Params?): Single<GarveNexApplicationModel> = params?.let { p ->

        val country = countryRepository.getByCode(p.iso2CountryCode)

        // The lookup runs synchronously while the Single is being built, before either repository
        // call. An unknown code therefore fails without contacting garveNexRepository.
        if (country == null) return@let Single.error(Throwable("GetGarveNexUseCase: can't find corresponding country"))

        // Branch order matters. isGarveNexIsosEnabled is tested first, so when both flags are true
        // the ISOS source is used and the Anvil branch is never reached. The flags are read once,
        // when the Single is built.
        when {
            resourcesProvider.isGarveNexIsosEnabled -> garveNexRepository.getIsosGarveNex(p.iso2CountryCode)
                .map {
                    // The country comes from the earlier lookup, not from the response. It is
                    // mapped only after the repository Single succeeds.
                    val countryApplicationModel = isosGarveNexMapper.countryMapper.toAppModel(country)
                    val garveNexUrl = it.url
                    // For example, a summary with category "Crime" comes out as "Security", while
                    // "Weather" becomes "". Matching is exact and case-sensitive, so "crime" also
                    // becomes "".
                    val garveNexSummaries =
                        it.summaries.map { summary ->
                            // ISOS categories are grouped into Medical, Security and Travel; any other maps to an empty category
                            val mappedCategory =
                                when (summary.category) {
                                    "Transport" -> "Travel"
                                    "Natural hazards" -> "Travel"
                                    "Food and water" -> "Medical"
                                    "Disease risk" -> "Medical"
                                    "Cultural issues" -> "Travel"
                                    "Crime" -> "Security"
                                    "Protests" -> "Security"
                                    "Terrorism / conflict" -> "Security"
                                    "Rabies" -> "Medical"
                                    "Vaccinations" -> "Medical"
                                    "Medical care" -> "Medical"
                                    "Malaria" -> "Medical"
                                    else -> ""
                                }
                            // Title, body and url are copied unchanged; only the category can
                            // differ from the source summary.
                            GarveNexApplicationModel.Summary(
                                title = summary.title,
                                body = summary.body,
                                url = summary.url,
                                category = mappedCategory
                            )
                        }
                    GarveNexApplicationModel(
                        country = countryApplicationModel,
                        url = garveNexUrl,
                        summaries = garveNexSummaries
                    )
                }

            // This branch is reached only when the ISOS flag is off. Each summary keeps its
            // category exactly as delivered, with no grouping.
            resourcesProvider.isGarveNexAnvilEnabled -> garveNexRepository.getGarveNex(p.iso2CountryCode)
                .map {
                    val countryApplicationModel = garveNexMapper.countryMapper.toAppModel(country)
                    GarveNexApplicationModel(
                        country = countryApplicationModel,
                        url = it.url,
                        summaries = it.summaries.map { summary ->
                            GarveNexApplicationModel.Summary(
                                title = summary.title,
                                body = summary.body,
                                url = summary.url,
                                category = summary.category
                            )
                        }
                    )
                }

            else -> Single.error(Throwable("Country advice is disabled"))
        }

    } ?: Single.error(Throwable("GetGarveNexUseCase: null params"))

    /**
     * The code is passed as given to getByCode and to both repository calls, with no case
     * normalisation.
     */
    data class Params(val iso2CountryCode: String)

}
