/*
 * Error handler for RxJava chains that replaces any failure with an empty Optional and ignores the
 * error itself.
 */
package app.survey2

import io.reactivex.functions.Function
import com.ixsatix.travel.enterprise.model.SurveyEnterpriseModel
import java.util.Optional

/**
 * Produces empty optional on error
 */
class EmptyOptionalOnError : Function<Throwable, Any?> {
    override fun apply(t: Throwable): Any? = Optional.empty<SurveyEnterpriseModel>()
}
