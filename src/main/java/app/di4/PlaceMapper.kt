package app.di4

import app.mapper2.AddressMapper
import app.mapper2.AmenitiesMapper
import place.category.mapping.PlacePointMapper
import javax.inject.Inject

/**
 * The mappers that turn a promotion location (top destination) into an application place: its
 * point (coordinate and category), its address and its amenities. Holds them and adds no behaviour
 * of its own, like the other bundles here.
 */
class PlaceMapper @Inject constructor(
    val pointMapper: PlacePointMapper,
    val addressMapper: AddressMapper,
    val currencyPreferences: AmenitiesMapper
)
