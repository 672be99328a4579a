/*
 * Gson request body listing the message ids to delete; the list may be null.
 */
package messages2

import com.google.gson.annotations.SerializedName

data class DeleteRequestModel(
    @SerializedName("messageIds") private val messageIds: List<String>?
)
