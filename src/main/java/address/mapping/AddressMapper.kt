/*
 * Converts an Android geocoder Address into an AddressEnterpriseModel, returning null when the
 * address has no street part.
 */
package address.mapping

import android.location.Address
import com.ixsatix.travel.enterprise.model.AddressEnterpriseModel
import javax.inject.Inject
import mapping2.Mapper

internal class AddressMapper @Inject constructor() : Mapper<Address, AddressEnterpriseModel?> {

    /**
     * Delegates to fromAddress, so a null result reaches the Mapper's caller as well.
     */
    override fun map(remoteModel: Address): AddressEnterpriseModel? {
        return fromAddress(remoteModel)
    }

    /**
     * Returns null whenever both thoroughfare and subThoroughfare are null.
     */
    fun fromAddress(address: Address): AddressEnterpriseModel? {
        val streetName: String?

        if (address.thoroughfare != null && address.subThoroughfare != null) {
            // When both parts are present, thoroughfare comes first and subThoroughfare second,
            // e.g. "Main St" and "12" give "Main St 12".
            streetName = address.thoroughfare + " " + address.subThoroughfare
        } else if (address.thoroughfare != null || address.subThoroughfare != null) {
            streetName = address.thoroughfare
        } else {
            return null
        }

        // The city falls back from locality to adminArea to subAdminArea, and stays null if all
        // three are missing.
        val city: String?
        if (address.locality != null) {
            city = address.locality
        } else if (address.adminArea != null) {
            city = address.adminArea
        } else if (address.subAdminArea != null) {
            city = address.subAdminArea
        } else {
            city = null
        }

        // Only an adminArea of two or three characters counts as a state code, e.g. "US" and "CA"
        // give "US-CA", while "California" gives null.
        var stateCode: String?
        if (address.countryCode != null && address.adminArea != null && address.adminArea.length > 1
                && address.adminArea != null && address.adminArea.length < 4) {
            stateCode = address.countryCode + "-" + address.adminArea
        } else {
            stateCode = null
        }

        // getAddressLine(1) is the address's second line.
        return AddressEnterpriseModel(streetName, city,
                address.countryName, address.countryCode, stateCode, null, address.getAddressLine(1), address.postalCode)
    }
}
