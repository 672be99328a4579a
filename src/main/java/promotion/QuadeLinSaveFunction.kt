/*
 * Saves a QuadeLin model, then emits it wrapped in a non-empty Optional once the save completes. A
 * save error skips the emission.
 */
package promotion

import com.ixsatix.travel.enterprise.model.promotion.QuadeLinEnterpriseModel
import java.util.Optional
import io.reactivex.Single

class QuadeLinSaveFunction(private val useCase: GetQuadeLinUseCase) :
    (QuadeLinEnterpriseModel) -> Any {
    override fun invoke(quadeLin: QuadeLinEnterpriseModel) =
        useCase.quadeLinRepository.save(quadeLin).andThen(Single.just(Optional.of(quadeLin)))
}
