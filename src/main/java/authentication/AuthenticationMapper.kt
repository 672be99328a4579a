/*
 * Injectable mapper that turns a TokenResponse into the enterprise authentication model, copying
 * merchant id and token unchanged; it holds no state.
 */
package authentication

import auth3.TokenResponse
import com.ixsatix.travel.enterprise.model.authentication.AuthenticationEnterpriseModel
import mapping2.Mapper
import javax.inject.Inject

class AuthenticationMapper @Inject constructor() : Mapper<TokenResponse, AuthenticationEnterpriseModel> {

    override fun map(remoteModel: TokenResponse): AuthenticationEnterpriseModel =
        AuthenticationEnterpriseModel(
            merchantId = remoteModel.getMerchantId(),
            token = remoteModel.getToken(),
        )

}
