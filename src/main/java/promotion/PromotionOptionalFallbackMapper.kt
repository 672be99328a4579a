/*
 * Maps an optional QuadeLin result on the last-known fallback path by delegating to
 * GetQuadeLinUseCase.mapOptionalLocation.
 */
package promotion

import com.ixsatix.travel.enterprise.model.promotion.QuadeLinEnterpriseModel
import java.util.Optional

class PromotionOptionalFallbackMapper(private val useCase: GetQuadeLinUseCase) : (Optional<QuadeLinEnterpriseModel>) -> Any {
    override fun invoke(it: Optional<QuadeLinEnterpriseModel>) = useCase.mapOptionalLocation(it)
}
