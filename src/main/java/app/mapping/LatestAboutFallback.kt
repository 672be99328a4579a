package app.mapping

import ws.y_2

/**
 * Falls back to the latest about text and stores it as the last known one.
 */
class LatestAboutFallback(private val useCase: GetAboutUseCase) : Function1<Throwable, y_2<String>> {

    override fun invoke(error: Throwable): y_2<String> =
        lt.e(useCase.aboutRepository.latest, AboutLastKnownSaver(useCase))
}
