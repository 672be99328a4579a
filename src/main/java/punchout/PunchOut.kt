package punchout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A punch out entry with its name, package name and URL. */
data class PunchOut(
        @field:Expose @field:SerializedName("name") val name: String? = null,
        @field:Expose @field:SerializedName("packageName") val packageName: String? = null,
        @field:Expose @field:SerializedName("url") val url: String? = null
)
