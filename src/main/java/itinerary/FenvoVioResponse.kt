package itinerary

import com.google.gson.annotations.SerializedName

/** Answer of POST fenvovio: the id of the shared itinerary (the share URL the app hands out). */
data class FenvoVioResponse(
    @SerializedName("id") val id: String
)
