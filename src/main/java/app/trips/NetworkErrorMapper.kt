package app.trips

import app.auth.UnauthorizedException
import com.ixsatix.travel.enterprise.repository.NetworkError

class NetworkErrorMapper(
    private val useCase: GetLatestTripsUseCase
) : Function1<Throwable, ws.y_2<TripsBetween>> {

    override fun invoke(throwable: Throwable): ws.y_2<TripsBetween> =
        useCase.remoteDataStore.getNetworkError(throwable).let {
            when (it) {
                // Only the unauthorized case is replaced; any other throwable passes through with
                // its original type.
                NetworkError.UnAuthorized -> ws.y_2.e(UnauthorizedException())
                else -> ws.y_2.e(throwable)
            }
        }
}
