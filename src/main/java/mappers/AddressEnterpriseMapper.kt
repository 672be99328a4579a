/*
 * Builds an enterprise address from a free-text address line and optional locale details. Name,
 * second line and postal code are always left null.
 */
package mappers

import app.place.remote.LocaleDetails
import com.ixsatix.travel.enterprise.model.AddressEnterpriseModel
import javax.inject.Inject

class AddressEnterpriseMapper @Inject constructor() {
    fun mapAddress(
        address: String?,
        locale: LocaleDetails?
    ): AddressEnterpriseModel? {
        // Null is returned only when both inputs are missing. An empty address with a locale still
        // yields a model whose addressLine1 is the empty string.
        if (address.isNullOrEmpty() && locale == null) {
            return null
        }

        val city = locale?.city
        val country = locale?.country
        val countryCode = locale?.countryIso2
        // Joins the country code and a 2–3 character state, so "US" and "CA" give "US-CA". A
        // missing country code, or a state of length 1 or 4+, gives null.
        val state = countryCode?.let { code ->
            locale?.state?.takeIf { it.length in 2..3 }?.let { "$code-$it" }
        }

        return AddressEnterpriseModel(
            addressLine1 = address,
            city = city,
            country = country,
            countryCode = countryCode,
            stateCode = state,
            name = null,
            addressLine2 = null,
            postalCode = null
        )
    }
}
