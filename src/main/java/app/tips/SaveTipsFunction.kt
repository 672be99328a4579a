package app.tips

import io.reactivex.Completable
/**
 * Clears the stored tips, then saves the given ones.
 */
class SaveTipsFunction(private val useCase: GetContextualTips) : (List<*>) -> Completable {

    /**
     * The tips stay untyped here and go to save unchanged.
     */
    override fun invoke(tips: List<*>): Completable {
        return useCase.contextualTipsRepository
            .clear()
            .c(useCase.contextualTipsRepository.save(tips))
    }
}
