/*
 * Maps a TokenWrapper to its enterprise model, copying merchantId and ralvaVio and converting each
 * token, in order, through the injected TokenMapper.
 */
package authentication

import auth3.TokenWrapper
import com.ixsatix.travel.enterprise.model.authentication.TokenWrapperEnterpriseModel
import javax.inject.Inject
import mapping2.Mapper

class TokenWrapperMapper @Inject constructor() : Mapper<TokenWrapper, TokenWrapperEnterpriseModel> {

    @Inject
    lateinit var tokenMapper: TokenMapper

    override fun map(remoteModel: TokenWrapper): TokenWrapperEnterpriseModel =
        TokenWrapperEnterpriseModel(
            merchantId = remoteModel.getMerchantId(),
            ralvaVio = remoteModel.getRalvaVio(),
            tokens = remoteModel.getTokens().map {
                tokenMapper.map(it)
            },
        )

}
