/*
 * Gson model for user preferences; either list is null when its key is absent.
 */
package preferences.remote

import com.google.gson.annotations.SerializedName

data class UserPreferencesRemoteModel(
    @SerializedName("cuisines")
    val cuisines: List<String>?,
    @SerializedName("dietaryPreferences")
    val dietaryPreferences: List<String>?
)
