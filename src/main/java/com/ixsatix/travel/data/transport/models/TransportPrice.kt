package com.ixsatix.travel.data.transport.models

import android.os.Parcelable
import annotations.AnalyticsTrackerApi
import kotlinx.parcelize.Parcelize

/**
 * Min, max and native price default to price, and the native currency defaults to currency. For
 * example, price 12.0 gives min, max and native 12.0 in USD.
 */
@Parcelize
data class TransportPrice(
        @AnalyticsTrackerApi val name: String,
        @AnalyticsTrackerApi val price: Double? = 0.0,
        @AnalyticsTrackerApi val currency: String? = "USD",
        @AnalyticsTrackerApi val minPrice: Double? = price,
        @AnalyticsTrackerApi val maxPrice: Double? = price,
        @AnalyticsTrackerApi val nativePrice: Double? = price,
        @AnalyticsTrackerApi val nativeCurreny: String? = currency,
        @AnalyticsTrackerApi val data: String? = null
) : Parcelable
