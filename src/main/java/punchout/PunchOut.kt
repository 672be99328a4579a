package punchout

import com.google.gson.annotations.Expose as JsonField
import com.google.gson.annotations.SerializedName as JsonName

/** A punch out entry with its name, package name and URL. */
data class PunchOut(
        @field:JsonField @field:JsonName("name") val name: String? = null,
        @field:JsonField @field:JsonName("packageName") val packageName: String? = null,
        @field:JsonField @field:JsonName("url") val url: String? = null
)
