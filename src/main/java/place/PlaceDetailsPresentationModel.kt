/*
 * Immutable display model for a place. It holds optional start and end times and coordinates, plus
 * contact and web details, address, summary and rating data. The name, section type, reviewed
 * flag, photo URL list and opening hours are required.
 */
package place

import app.flight.model.AddressPresentationModel
import app.flight.model.CoordinatePresentationModel
import app.flight.model.HomeSection
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseModel
import org.joda.time.DateTime

data class PlaceDetailsPresentationModel(
  val tripItemId: String?,
  val startDateTime: DateTime?,
  val startCoordinate: CoordinatePresentationModel?,
  val endDateTime: DateTime?,
  val endCoordinate: CoordinatePresentationModel?,
  val name: String,
  val type: HomeSection,
  val externalId: String?,
  val phone: String?,
  val website: String?,
  val address: AddressPresentationModel?,
  val summary: String?,
  val rating: Double?,
  val userRatingsTotal: Int?,
  val descriptionText: String?,
  val isReviewed: Boolean,
  val photoUrls: List<String>,
  val placeOpeningHours: PlaceEnterpriseModel.PlaceOpeningHours
)
