/*
 * Closed set of action values for trip items: each subclass carries just the data its action
 * needs, so a `when` over TripAction can cover every case without an else branch.
 */
package app.trip.items

import app.model.CoordinateApplicationModel
import org.joda.time.DateTime

sealed class TripAction {
  data class Delete(val identifier: String) : TripAction()
  data class Location(
    val id: String,
    val dayId: Int,
    val name: String,
    val coordinate: CoordinateApplicationModel,
    val type: TripItemType,
  ) : TripAction()
  /**
   * from and fromName are nullable, so a route can be requested without a known starting point,
   * while to, toName and date are always required.
   */
  data class TakeMeThere(
    val from: CoordinateApplicationModel?,
    val fromName: String?,
    val to: CoordinateApplicationModel,
    val toName: String,
    val date: DateTime,
  ) : TripAction()
  /**
   * Has the same fields as TakeMeThere plus tripItemId, which names the trip item the request
   * refers to.
   */
  data class ReplanTakeMeThere(
    val from: CoordinateApplicationModel?,
    val fromName: String?,
    val to: CoordinateApplicationModel,
    val toName: String,
    val date: DateTime,
    val tripItemId: String,
  ) : TripAction()
  data class ShowTaxiDriver(
    val title: String,
    val body: String,
    val coordinate: CoordinateApplicationModel,
  ) : TripAction()
  /**
   * These three variants have the same shape, a single coordinate, but they are separate types so
   * a handler can tell them apart.
   */
  data class DiscoverArrivalLocation(val coordinate: CoordinateApplicationModel) : TripAction()
  data class DiscoverDepartureLocation(val coordinate: CoordinateApplicationModel) : TripAction()
  data class Discover(val coordinate: CoordinateApplicationModel) : TripAction()
  data class Call(val phoneNumber: String) : TripAction()
}
