package auth3

import ap.a
import ap.c

/**
 * All three fields are nullable, and the getters return null unchanged.
 */
data class Token(
    @field:a @field:c("name") private val name: String?,
    @field:a @field:c("value") private val value: String?,
    @field:a @field:c("expirationDateTimeUtc") private val expirationDateTimeUtc: String?
) {

    fun getName() = name
    fun getValue() = value
    fun getExpirationDateTimeUtc() = expirationDateTimeUtc


}
