package app.promotions

import com.ixsatix.travel.enterprise.model.AddressEnterpriseModel
import com.ixsatix.travel.enterprise.model.AmenitiesEnterpriseModel
import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.promotion.QuadeLinEnterpriseModel

/*
 * QuadeLinMapper builds the enterprise models with argument names that differ from the models'
 * parameter names (decompiled named arguments); these factories take the mapper's names and pass
 * each value to the parameter of the same meaning.
 */

/** A promotion location's address: [street] is the first address line, [postal] the postal code. */
internal fun AddressEnterpriseModel(
    street: String?,
    city: String?,
    country: String?,
    name: String?,
    postal: String?
) = AddressEnterpriseModel(
    addressLine1 = street,
    city = city,
    country = country,
    countryCode = null,
    stateCode = null,
    name = name,
    addressLine2 = null,
    postalCode = postal
)

internal fun QuadeLinEnterpriseModel(
    id: String,
    type: QuadeLinEnterpriseModel.Type,
    name: String,
    address: AddressEnterpriseModel,
    primaryCoordinate: CoordinateEnterpriseModel,
    phone: String?,
    webSite: String?,
    images: List<String>?,
    description: String?,
    amenities: AmenitiesEnterpriseModel?
) = QuadeLinEnterpriseModel(
    id = id,
    type = type,
    name = name,
    address = address,
    phone = phone,
    website = webSite,
    photoUrls = images,
    coordinate = primaryCoordinate,
    description = description,
    amenities = amenities
)
