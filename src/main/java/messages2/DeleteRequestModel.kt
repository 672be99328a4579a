package messages2

import ap.c

/**
 * Fields are private, so callers can only construct it; messageIds may be null.
 */
data class DeleteRequestModel(
    @c("messageIds") private val messageIds: List<String>?
)
