/*
 * Gson-mapped container grouping a merchant id, a ralvaVio value and a list of Token entries; all
 * fields are exposed for serialization and read through the getters.
 */
package auth3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TokenWrapper(
    @field:Expose @field:SerializedName("merchantId") private var merchantId: String?,
    @field:Expose @field:SerializedName("ralvaVio") private var ralvaVio: String?,
    @field:Expose @field:SerializedName("tokens") private var tokens: List<Token>
) {


    fun getMerchantId() = merchantId

    fun getTokens() = tokens

    fun getRalvaVio() = ralvaVio

}
