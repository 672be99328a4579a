package authentication

import auth3.TokenWrapper
import com.ixsatix.travel.enterprise.model.authentication.TokenWrapperEnterpriseModel
import javax.inject.Inject
import mapping2.Mapper

class TokenWrapperMapper @Inject constructor() : Mapper<TokenWrapper, TokenWrapperEnterpriseModel> {

    /**
     * This is set by field injection. Calling map before injection throws, because the lateinit
     * property is still unset.
     */
    @Inject
    lateinit var tokenMapper: TokenMapper

    override fun map(remoteModel: TokenWrapper): TokenWrapperEnterpriseModel =
        TokenWrapperEnterpriseModel(
            merchantId = remoteModel.merchantId,
            ralvaVio = remoteModel.ralvaVio,
            tokens = remoteModel.tokens.map {
                // Tokens keep their order, and an empty list maps to an empty list.
                tokenMapper.map(it)
            },
        )

}
