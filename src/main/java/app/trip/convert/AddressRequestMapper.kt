package app.trip.convert

import com.ixsatix.travel.enterprise.model.AddressEnterpriseModel
import javax.inject.Inject
import requests.AddressRequest

/** An address as the manual timeline item requests send it. */
class AddressRequestMapper @Inject constructor() {

    fun toRequest(model: AddressEnterpriseModel): AddressRequest =
        AddressRequest(model.addressLine1, model.city, model.country, model.addressLine2, model.postalCode)
}
