/*
 * Error fallback that logs a throwable at warning level and returns an empty transport list
 * instead; the one shared INSTANCE serves as the onErrorReturn handler in UberTransportRepository.
 */
package transport

import android.util.Log
import com.ixsatix.travel.enterprise.model.PublicTransportEnterpriseModel

class LogErrorAndEmpty : (Throwable) -> List<PublicTransportEnterpriseModel> {

    override fun invoke(throwable: Throwable): List<PublicTransportEnterpriseModel> {
        Log.w("DEBUG", "Uber: $throwable")
        return emptyList()
    }

    companion object {
        val INSTANCE = LogErrorAndEmpty()
    }

}
