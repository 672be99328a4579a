/*
 * Records a user's home location by building one HomeLocationModel from the params. That model is
 * posted to the remote repository first. Only then is the local user read and saved with the same
 * model, so a failed remote post leaves the local copy unchanged.
 */
package app.usecases.user

import io.reactivex.Completable
import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.usecase.base.CompletableUseCase
import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.HomeLocationModel
import com.ixsatix.travel.enterprise.repository.user.UserLocalRepository
import com.ixsatix.travel.enterprise.repository.user.UserRemoteRepository
import javax.inject.Inject

class SaveHomeLocationUseCase @Inject constructor(
    postExecutionThread: PostExecutionThread,
    threadExecutor: ThreadExecutor,
    private val userLocalRepository: UserLocalRepository,
    private val userRemoteRepository: UserRemoteRepository,
) : CompletableUseCase<SaveHomeLocationUseCase.Params>(threadExecutor, postExecutionThread) {

    data class Params(val city: String, val country: String?, val countryCode: String, val latitude: Double, val longitude: Double)

    /**
     * The !! throws a NullPointerException on null params, so callers must always pass a Params
     * value.
     */
    override fun buildUseCaseCompletable(params: Params?): Completable = buildCompletable(params!!)

    fun buildCompletable(params: Params): Completable {
        val homeLocationModel = HomeLocationModel(params.city, params.country, params.countryCode,
                CoordinateEnterpriseModel(params.latitude, params.longitude))
        /**
         * andThen subscribes to the local read-and-save only after the remote post completes, and
         * an error from the post skips the local write.
         */
        return userRemoteRepository.postHomeLocation(homeLocationModel)
                .andThen(
                        userLocalRepository.getUser().flatMapCompletable { user ->
                            userLocalRepository.saveUserModel(user.copy(homeLocation = homeLocationModel))
                        })
    }

    /** Params under the name the screens use for them. */
    companion object {
        /**
         * Forwards its five arguments to the Params constructor in the same positional order.
         */
        fun HomeLocationParams(cityName: String, countryCode: String?, tripId: String, latitude: Double, longitude: Double) =
            Params(cityName, countryCode, tripId, latitude, longitude)
    }
}
