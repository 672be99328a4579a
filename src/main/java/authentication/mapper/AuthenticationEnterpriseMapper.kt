/*
 * Converts an email-code verification response into the enterprise authentication model by copying
 * its token and merchant id unchanged; the mapper holds no state.
 */
package authentication.mapper

import api.model.EmailCodeVerificationResponse
import com.ixsatix.travel.enterprise.model.authentication.AuthenticationEnterpriseModel
import javax.inject.Inject
import mapping2.Mapper

class AuthenticationEnterpriseMapper @Inject constructor() :
    Mapper<EmailCodeVerificationResponse, AuthenticationEnterpriseModel> {

    override fun map(remoteModel: EmailCodeVerificationResponse): AuthenticationEnterpriseModel {
        // No checks, defaults or conversions are applied to either value here.
        return AuthenticationEnterpriseModel(
            token = remoteModel.token,
            merchantId = remoteModel.merchantId,
        )
    }
}
