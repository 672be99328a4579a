/*
 * A parcelable named URL that Gson can serialize; only the name may be null.
 */
package com.ixsatix.travel.data.transport.models

import com.google.gson.annotations.Expose
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Link(
        @Expose val name: String?,
        @Expose val url: String
) : Parcelable
