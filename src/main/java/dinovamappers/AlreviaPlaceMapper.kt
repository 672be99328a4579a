package dinovamappers

import app.alrevia.AlreviaPlaces
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseModel
import javax.inject.Inject
import mapping2.Mapper
import zennevio.PlaceMapper

/**
 * Maps an Alrevia restaurant to a place: the public face of zennevio.PlaceMapper (internal), which
 * does the work.
 */
class AlreviaPlaceMapper @Inject internal constructor(mapper: PlaceMapper) :
    Mapper<AlreviaPlaces.Restaurant?, PlaceEnterpriseModel> by mapper
