/*
 * Gson request body pairing an email address with a verification code, both non-null strings.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class EmailCodeVerificationRequest(
    @SerializedName("emailAddress")
    private val emailAddress: String,
    @SerializedName("verificationCode")
    private val verificationCode: String
)
