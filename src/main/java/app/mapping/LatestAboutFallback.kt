package app.mapping

import io.reactivex.Single

/**
 * Falls back to the latest about text and stores it as the last known one.
 */
class LatestAboutFallback(private val useCase: GetAboutUseCase) : Function1<Throwable, Single<String>> {

    override fun invoke(error: Throwable): Single<String> =
        useCase.aboutRepository.latest.doOnSuccess(AboutLastKnownSaver(useCase))
}
