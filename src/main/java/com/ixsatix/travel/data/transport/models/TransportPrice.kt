/*
 * A parcelable, Gson-exposed price whose omitted fields default from earlier ones:
 * TransportPrice("fare", 12.0) gives min, max and native price 12.0, with both currencies "USD";
 * an explicit null is kept.
 */
package com.ixsatix.travel.data.transport.models

import com.google.gson.annotations.Expose
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TransportPrice(
        @Expose val name: String,
        @Expose val price: Double? = 0.0,
        @Expose val currency: String? = "USD",
        @Expose val minPrice: Double? = price,
        @Expose val maxPrice: Double? = price,
        @Expose val nativePrice: Double? = price,
        @Expose val nativeCurreny: String? = currency,
        @Expose val data: String? = null
) : Parcelable
