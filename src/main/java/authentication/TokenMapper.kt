/*
 * Stateless injectable mapper copying a Token's value, UTC expiration and name into the enterprise
 * token model without converting or checking them.
 */
package authentication

import auth3.Token
import com.ixsatix.travel.enterprise.model.authentication.TokenEnterpriseModel
import javax.inject.Inject
import mapping2.Mapper

class TokenMapper @Inject constructor() : Mapper<Token, TokenEnterpriseModel> {

    override fun map(remoteModel: Token): TokenEnterpriseModel =
        TokenEnterpriseModel(
            value = remoteModel.getValue(),
            expirationDateTimeUtc = remoteModel.getExpirationDateTimeUtc(),
            name = remoteModel.getName(),
        )

}
