/*
 * Clears the stored about text, then saves the given text, starting this write itself instead of
 * returning it to the caller.
 */
package app.mapping

import app.usecase.base.ErrorLoggingCompletableObserver

class AboutLastKnownSaver(private val useCase: GetAboutUseCase) : Function1<String, Unit> {

    override fun invoke(about: String) {
        useCase.aboutRepository.clear()
        .andThen(useCase.aboutRepository.save(about))
        .subscribe(ErrorLoggingCompletableObserver())
    }
}
