/*
 * Copies addresses field by field between the enterprise AddressEnterpriseModel and the app's
 * Address2, in both directions, with no conversion or validation.
 */
package app.mapper2

import app.model.Address2
import com.ixsatix.travel.enterprise.model.AddressEnterpriseModel
import javax.inject.Inject

class AddressMapper @Inject constructor() {
    /**
     * Each of the eight fields is passed as-is, so a round trip through toEnterpriseModel gives
     * back equal values.
     */
    fun toAppModel(enterpriseModel: AddressEnterpriseModel): Address2 {
        return Address2(
                addressLine1 = enterpriseModel.addressLine1,
                city = enterpriseModel.city,
                country = enterpriseModel.country,
                countryCode = enterpriseModel.countryCode,
                stateCode = enterpriseModel.stateCode,
                name = enterpriseModel.name,
                addressLine2 = enterpriseModel.addressLine2,
                postalCode = enterpriseModel.postalCode
        )
    }

    /**
     * Mirror of toAppModel; a field added to either model must be added to both methods, or a
     * round trip loses it.
     */
    fun toEnterpriseModel(address: Address2): AddressEnterpriseModel {
        return AddressEnterpriseModel(
                addressLine1 = address.addressLine1,
                city = address.city,
                country = address.country,
                countryCode = address.countryCode,
                stateCode = address.stateCode,
                name = address.name,
                addressLine2 = address.addressLine2,
                postalCode = address.postalCode
        )
    }
}
