package carservice.di

import app.mapper.CoordinateMapper
import app.mapper.RouteMapper
import app.mapper.TripMapper

import javax.inject.Inject

/*
 * Mappers provided through Dagger constructor injection.
 * */
class CarServiceDependencies @Inject constructor(
    val addressMapper: TripMapper,
    val carServiceMapper: RouteMapper,
    val coordinateMapper: CoordinateMapper
)
