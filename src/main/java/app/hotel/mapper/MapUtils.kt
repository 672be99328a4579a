package app.hotel.mapper

import javax.inject.Inject

/**
 * Location mapper handed to the add-hotel presenter; the presenter keeps it for its location
 * search but maps coordinates and addresses through CoordinateMapper and TripMapper.
 */
class MapUtils @Inject constructor()
