package pelnolor

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.usecase.base.SingleUseCase
import at.o_2
import com.ixsatix.travel.enterprise.model.PelnoLorEnterpriseModel
import com.ixsatix.travel.enterprise.repository.pelnolor.PelnoLorRepository
import javax.inject.Inject
import lt.k_2
import org.joda.time.DateTime
import ws.y_2

class GetOtherAirlinesUseCase @Inject constructor(val pelnoLorMapper: PelnoLorMapper,
                                                  val pelnoLorRepository: PelnoLorRepository,
                                                  threadExecutor: ThreadExecutor,
                                                  postExecutionThread: PostExecutionThread) : SingleUseCase<List<PelnoLorGroup>, GetOtherAirlinesUseCase.Params>(threadExecutor, postExecutionThread) {

    /**
     * The same take value (default 7) goes to the repository call and to the list cut below.
     */
    override fun buildUseCaseSingle(params: Params?): y_2<List<PelnoLorGroup>> =
            params?.let {
                val otherAirlines = pelnoLorRepository.getOtherAirlines(it.airlineCode,
                        it.flightNumber,
                        it.departureAirportCode,
                        it.arrivalAirportCode,
                        it.departureDateTime,
                        it.arrivalDateTime,
                        take = it.take)
                // Keep the first `take` flights, then map each one to an PelnoLorGroup
                k_2(k_2(otherAirlines, o_2 { alternateFlights: List<PelnoLorEnterpriseModel> ->
                    alternateFlights.take(it.take)
                }), o_2 { enterpriseModels: List<PelnoLorEnterpriseModel> ->
                    enterpriseModels.map { enterpriseModel ->
                        pelnoLorMapper.map(enterpriseModel)
                    }
                })
            } ?: androidx.compose.foundation.text.modifiers.a_2.c("getOtherAirlines: null params")

    data class Params(
        val airlineCode: String,
        val flightNumber: String,
        val departureAirportCode: String,
        val arrivalAirportCode: String,
        val departureDateTime: DateTime,
        val arrivalDateTime: DateTime,
        var take: Int = 7
    )
}
