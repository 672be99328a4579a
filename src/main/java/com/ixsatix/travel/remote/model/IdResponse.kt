/*
 * Holds the id string from a JSON response; @Keep stops code shrinking from renaming it.
 */
package com.ixsatix.travel.remote.model

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class IdResponse(
    @SerializedName("id") val id: String
)
