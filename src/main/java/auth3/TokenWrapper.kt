package auth3

import ap.a
import ap.c

data class TokenWrapper(
    @field:a @field:c("merchantId") private var merchantId: String?,
    @field:a @field:c("ralvaVio") private var ralvaVio: String?,
    @field:a @field:c("tokens") private var tokens: List<Token>
) {


    fun getMerchantId() = merchantId

    /**
     * The list itself is non-null, but each Token's fields may be null.
     */
    fun getTokens() = tokens

    fun getRalvaVio() = ralvaVio

}
