/*
 * Turns a trips-loading failure into a failed Single that never succeeds: an unauthorized network
 * error becomes UnauthorizedException and any other error is passed on unchanged.
 */
package app.trips

import io.reactivex.Single
import app.auth.UnauthorizedException
import com.ixsatix.travel.enterprise.repository.NetworkError

class NetworkErrorMapper(
    private val useCase: GetLatestTripsUseCase
) : Function1<Throwable, Single<TripsBetween>> {

    override fun invoke(throwable: Throwable): Single<TripsBetween> =
        useCase.remoteDataStore.getNetworkError(throwable).let {
            when (it) {
                NetworkError.UnAuthorized -> Single.error(UnauthorizedException())
                else -> Single.error(throwable)
            }
        }
}
