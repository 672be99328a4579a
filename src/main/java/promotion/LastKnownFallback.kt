/*
 * Recovers a failed QuadeLin request by loading the last known entry for the params' location id.
 */
package promotion

class LastKnownFallback(private val useCase: GetQuadeLinUseCase, private val params: GetQuadeLinUseCase.Params) :
    (Throwable) -> Any {
    override fun invoke(it: Throwable) =
        useCase.quadeLinRepository.getLastKnown(params.locationId)
            .map(PromotionOptionalFallbackMapper(useCase))
}
