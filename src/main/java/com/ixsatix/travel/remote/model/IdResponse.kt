package com.ixsatix.travel.remote.model

import ap.c
import androidx.annotation.Keep

@Keep
data class IdResponse(
    @c("id") val id: String
)
