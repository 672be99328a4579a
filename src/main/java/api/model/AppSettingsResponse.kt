/*
 * Gson-mapped settings payload holding a list of email template strings and a tracker ID, both
 * nullable.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class AppSettingsResponse(
    @SerializedName("emailTemplates")
    var emailTemplates: List<String>?,
    @SerializedName("googleTrackerId")
    var googleTrackerId: String?
)
