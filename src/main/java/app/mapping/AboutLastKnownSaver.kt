package app.mapping

class AboutLastKnownSaver(private val useCase: GetAboutUseCase) : Function1<String, Unit> {

    override fun invoke(about: String) {
        useCase.aboutRepository.clear()
        .c(useCase.aboutRepository.save(about))
    }
}
