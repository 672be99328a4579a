package app.tips

/**
 * Clears the stored tips, then saves the given ones.
 */
class SaveTipsFunction(private val useCase: GetContextualTips) : (List<*>) -> ws.b {

    /**
     * The tips stay untyped here and go to save unchanged.
     */
    override fun invoke(tips: List<*>): ws.b {
        return useCase.contextualTipsRepository
            .clear()
            .c(useCase.contextualTipsRepository.save(tips))
    }
}
