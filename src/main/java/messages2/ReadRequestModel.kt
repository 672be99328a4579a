/*
 * Gson request body that sets the read flag for the listed message ids.
 */
package messages2

import com.google.gson.annotations.SerializedName

data class ReadRequestModel(
    @SerializedName("messageIds") private val messageIds: List<String>,
    @SerializedName("read") private val read: Boolean
)
