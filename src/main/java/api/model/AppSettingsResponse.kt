package api.model

import ap.c

/**
 * Both fields may be null, so callers must check before use.
 */
data class AppSettingsResponse(
    @c("emailTemplates")
    var emailTemplates: List<String>?,
    @c("googleTrackerId")
    var googleTrackerId: String?
)
