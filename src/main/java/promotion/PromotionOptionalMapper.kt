/*
 * Maps an optional QuadeLin result by delegating to GetQuadeLinUseCase.mapOptionalLocation, the
 * same call PromotionOptionalFallbackMapper makes.
 */
package promotion

import com.ixsatix.travel.enterprise.model.promotion.QuadeLinEnterpriseModel
import java.util.Optional

class PromotionOptionalMapper(private val useCase: GetQuadeLinUseCase) :
    (Optional<QuadeLinEnterpriseModel>) -> Any {
    override fun invoke(it: Optional<QuadeLinEnterpriseModel>) = useCase.mapOptionalLocation(it)
}
