/*
 * Gson-mapped token entry holding a name, a value and an expiry string, all nullable and marked
 * @Expose; because the fields are private, the three getters are the only way to read them.
 */
package auth3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Token(
    @field:Expose @field:SerializedName("name") private val name: String?,
    @field:Expose @field:SerializedName("value") private val value: String?,
    @field:Expose @field:SerializedName("expirationDateTimeUtc") private val expirationDateTimeUtc: String?
) {

    fun getName() = name
    fun getValue() = value
    fun getExpirationDateTimeUtc() = expirationDateTimeUtc


}
