package app.timeline

import app.evvenex.EvveNexRequestMapper
import app.trip.items.TripItem
import com.ixsatix.travel.enterprise.model.evvenex.EvveNexRequestModel

/** The city safety request of a trip item (the mapper keeps it on its companion). */
fun EvveNexRequestMapper.toRequestModel(item: TripItem): EvveNexRequestModel? = EvveNexRequestMapper.toRequestModel(item)
