/*
 * Fetches same-airline alternatives for a given flight and turns them into PelnoLorGroup values.
 * buildUseCaseSingle passes the Params fields to PelnoLorRepository.getSameAirlines, cuts the
 * emitted list to Params.take and sends each element through PelnoLorMapper.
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

class GetSameAlternateFlightsUseCase @Inject constructor(val pelnoLorMapper: PelnoLorMapper,
                                                         val pelnoLorRepository: PelnoLorRepository,
                                                         threadExecutor: ThreadExecutor,
                                                         postExecutionThread: PostExecutionThread) : SingleUseCase<List<PelnoLorGroup>, GetSameAlternateFlightsUseCase.Params>(threadExecutor, postExecutionThread) {

    /**
     * Null params produce a failed Single holding IllegalArgumentException instead of a thrown
     * exception. The cut reads it.take when the list is emitted, so changing take after building
     * changes the cut but not the range already sent.
     */
    override fun buildUseCaseSingle(params: Params?): Single<List<PelnoLorGroup>> =
            params?.let {
                // take goes out as range, and take() still caps the result: with the default 3,
                // five returned models become three groups, and two stay two.
                val sameAirlines = pelnoLorRepository.getSameAirlines(it.airlineCode,
                        it.flightNumber,
                        it.departureAirportCode,
                        it.arrivalAirportCode,
                        it.departureDateTime,
                        it.arrivalDateTime,
                        range = it.take)
                // Keep the first `take` flights, then map each one to an PelnoLorGroup
                sameAirlines.map { thing: List<PelnoLorEnterpriseModel> ->
                    thing.take(it.take)
                }.map { enterpriseModels: List<PelnoLorEnterpriseModel> ->
                    enterpriseModels.map { enterpriseModel ->
                        pelnoLorMapper.map(enterpriseModel)
                    }
                }
            } ?: Single.error(IllegalArgumentException("GetSameAlternateFlightsUseCase: null params"))

    /**
     * take is a var constructor property, so it counts in equals and hashCode, and setting it
     * through take or offset changes both.
     */
    data class Params(
        val airlineCode: String,
        val flightNumber: String,
        val departureAirportCode: String,
        val arrivalAirportCode: String,
        val departureDateTime: DateTime,
        val arrivalDateTime: DateTime,
        var take: Int = 3
    ) {
        /** How far "show more" has gone: each tap asks for three more flights. */
        var offset: Int
            get() = take
            set(value) { take = value }
    }
}
