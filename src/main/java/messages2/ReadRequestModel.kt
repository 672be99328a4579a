package messages2

import ap.c

/**
 * Unlike DeleteRequestModel, both fields are non-null; one read flag applies to every listed id.
 */
data class ReadRequestModel(
    @c("messageIds") private val messageIds: List<String>,
    @c("read") private val read: Boolean
)
