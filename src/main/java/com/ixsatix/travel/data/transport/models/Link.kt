package com.ixsatix.travel.data.transport.models

import android.os.Parcelable
import annotations.AnalyticsTrackerApi
import kotlinx.parcelize.Parcelize

/**
 * Only url is required; a link without a label has a null name.
 */
@Parcelize
data class Link(
        @AnalyticsTrackerApi val name: String?,
        @AnalyticsTrackerApi val url: String
) : Parcelable
