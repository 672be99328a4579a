package preferences.remote

import com.google.gson.annotations.SerializedName as c

/**
 * Both lists are nullable, so callers must handle an absent list.
 */
data class UserPreferencesRemoteModel(
    @c("cuisines")
    val cuisines: List<String>?,
    @c("dietaryPreferences")
    val dietaryPreferences: List<String>?
)
