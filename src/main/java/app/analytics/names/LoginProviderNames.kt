/*
 * Turns a login supplier from an analytics event into the provider name string that analytics
 * reports. Fixed supplier objects map to fixed literals, and a custom supplier passes on its own
 * name. Any other variant falls back to its class name, and every result then goes through
 * toSnakeCase.
 */
package app.analytics.names

import app.analytics.AnalyticsProviderEvent
import app.extensions.toSnakeCase
import javax.inject.Inject

class LoginProviderNames @Inject constructor() {

    companion object {

        /**
         * The function sits in the companion object, so callers use it without an injected
         * instance, and the class itself holds no state.
         */
        fun toProviderName(provider: AnalyticsProviderEvent.Supplier): String {
            return when (provider) {
                AnalyticsProviderEvent.Supplier.TourOperator -> "delta"
                AnalyticsProviderEvent.Supplier.CarRental -> "booking_dot_com"
                AnalyticsProviderEvent.Supplier.Restaurant -> "isos"
                AnalyticsProviderEvent.Supplier.Hotel -> "anvil"
                AnalyticsProviderEvent.Supplier.Attraction -> "lumo"
                AnalyticsProviderEvent.Supplier.Ferry -> "uber"
                AnalyticsProviderEvent.Supplier.Insurer -> "google"
                AnalyticsProviderEvent.Supplier.Train -> "okta"
                AnalyticsProviderEvent.Supplier.Airline -> "adal"
                is AnalyticsProviderEvent.Supplier.CustomSupplier -> provider.name
                // Variants without a name of their own here are reported by their class name.
                else -> provider::class.simpleName.orEmpty()
            }.toSnakeCase()
        }
    }
}
