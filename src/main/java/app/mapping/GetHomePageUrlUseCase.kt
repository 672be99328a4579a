package app.mapping

import io.reactivex.Single
import com.ixsatix.travel.enterprise.repository.user.UserLocalRepository
import settings2.AppSettings
import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.usecase.base.SingleUseCase
import javax.inject.Inject

/**
 * Allows to request the home page URL address.
 */
class GetHomePageUrlUseCase @Inject constructor(
    private val userLocalRepository: UserLocalRepository,
    val resourcesProvider: AppSettings,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<String, GetHomePageUrlUseCase.HomePageUrlParams>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseSingle(params: HomePageUrlParams?): Single<String> =
        if (params == null) {
            Single.error(HomePageUrlError.UserNotFoundError)
        } else {
            userLocalRepository.getUser().flatMap(HomePageUrlBuilder(this, params))
        }

    /**
     * Errors that prevent the home page URL from being built.
     *
     * @see HomePageUrlError
     */
    sealed class HomePageUrlError : Throwable() {

        /**
         * [UserNotFoundError] representing a case when no parameters are provided.
         *
         * @see GetHomePageUrlUseCase.HomePageUrlError
         */
        object UserNotFoundError : HomePageUrlError()

        /**
         * [EmptyEmailError] representing a case when the user email is empty.
         *
         * @see GetHomePageUrlUseCase.HomePageUrlError
         */
        object EmptyEmailError : HomePageUrlError()
    }

    data class HomePageUrlParams(val language: Language) {
        override fun toString() = "Params(language=$language)"

        enum class Language {
            Chinese,
            English
        }
    }

}
