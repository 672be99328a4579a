/*
 * Fetches flights from other airlines that could replace a given flight and turns them into
 * PelnoLorGroup values. buildUseCaseSingle passes the Params fields to
 * PelnoLorRepository.getOtherAirlines, cuts the emitted list to Params.take and sends each element
 * through PelnoLorMapper.
 */
package pelnolor

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.usecase.base.SingleUseCase
import com.ixsatix.travel.enterprise.model.PelnoLorEnterpriseModel
import com.ixsatix.travel.enterprise.repository.pelnolor.PelnoLorRepository
import javax.inject.Inject
import org.joda.time.DateTime
import io.reactivex.Single

class GetOtherAirlinesUseCase @Inject constructor(val pelnoLorMapper: PelnoLorMapper,
                                                  val pelnoLorRepository: PelnoLorRepository,
                                                  threadExecutor: ThreadExecutor,
                                                  postExecutionThread: PostExecutionThread) : SingleUseCase<List<PelnoLorGroup>, GetOtherAirlinesUseCase.Params>(threadExecutor, postExecutionThread) {

    /**
     * Null params produce a failed Single holding IllegalArgumentException instead of a thrown
     * exception. The cut reads it.take when the list is emitted, so changing take after building
     * changes the cut but not the range already sent.
     */
    override fun buildUseCaseSingle(params: Params?): Single<List<PelnoLorGroup>> =
            params?.let {
                // The same take goes out as range, and the later take() still caps the result:
                // with take 7, ten returned models become seven groups, and four stay four.
                val otherAirlines = pelnoLorRepository.getOtherAirlines(it.airlineCode,
                        it.flightNumber,
                        it.departureAirportCode,
                        it.arrivalAirportCode,
                        it.departureDateTime,
                        it.arrivalDateTime,
                        range = it.take)
                // Keep the first `take` flights, then map each one to an PelnoLorGroup
                otherAirlines.map { alternateFlights: List<PelnoLorEnterpriseModel> ->
                    alternateFlights.take(it.take)
                }.map { enterpriseModels: List<PelnoLorEnterpriseModel> ->
                    enterpriseModels.map { enterpriseModel ->
                        pelnoLorMapper.map(enterpriseModel)
                    }
                }
            } ?: Single.error(IllegalArgumentException("getOtherAirlines: null params"))

    /**
     * take is a var constructor property, so it counts in equals and hashCode, and setting it
     * through take or limit changes both.
     */
    data class Params(
        val airlineCode: String,
        val flightNumber: String,
        val departureAirportCode: String,
        val arrivalAirportCode: String,
        val departureDateTime: DateTime,
        val arrivalDateTime: DateTime,
        var take: Int = 7
    ) {
        /** The number of alternatives asked for ("show more" raises it by three). */
        var limit: Int
            get() = take
            set(value) { take = value }
    }
}
