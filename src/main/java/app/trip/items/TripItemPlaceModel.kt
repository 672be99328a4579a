/*
 * Holds one place entry of a trip timeline as an immutable value object implementing TripItem. It
 * wraps a PlaceApplicationModel together with its timing, start and end coordinates and a reviewed
 * flag. Unlike an item whose kind is fixed, this one takes its type from the caller, narrowed to
 * TripItemType.Place, and that type takes part in equality, hashing and string output.
 * Removability is fixed to true.
 */
package app.trip.items

import app.model.CoordinateApplicationModel
import app.place2.PlaceApplicationModel
import org.joda.time.DateTime

class TripItemPlaceModel(
  override val tripItemId: String,
  override val timelineItemId: String,
  override val tripId: String?,
  override val dayId: Int,
  override val index: Int,
  override val visibleFrom: DateTime?,
  override val visibleTo: DateTime?,
  override val type: TripItemType.Place,
  override val startDateTime: DateTime,
  val startCoordinate: CoordinateApplicationModel,
  override val endDateTime: DateTime,
  override val endCoordinate: CoordinateApplicationModel,
  val place: PlaceApplicationModel,
  val isReviewed: Boolean,
) : TripItem {
  /**
   * A constant true that is still compared and hashed, so it never separates two instances.
   */
  override val isRemovable: Boolean = true

  /**
   * Checks for the same reference first, then rejects anything that is not a TripItemPlaceModel.
   * It then compares each field in declaration order, with isRemovable after endCoordinate, and
   * returns false at the first difference.
   */
  override fun equals(other: Any?): Boolean {
    return if (this !== other) if (other !is TripItemPlaceModel) false else {
      // place is compared through ==, so whatever PlaceApplicationModel defines as equality
      // decides the match.
      if (this.tripItemId != other.tripItemId) false else if (this.timelineItemId != other.timelineItemId) false else if (this.tripId != other.tripId) false else if (this.dayId != other.dayId) false else if (this.index != other.index) false else if (this.visibleFrom != other.visibleFrom) false else if (this.visibleTo != other.visibleTo) false else if (this.type != other.type) false else if (this.startDateTime != other.startDateTime) false else if (this.startCoordinate != other.startCoordinate) false else if (this.endDateTime != other.endDateTime) false else if (this.endCoordinate != other.endCoordinate) false else if (this.isRemovable != other.isRemovable) false else if (this.place != other.place) false else this.isReviewed == other.isReviewed
    } else true
  }

  /**
   * Uses the same multiply-by-31 fold, in the same field order as equals, with nullable fields
   * counting as 0 when null. The final step is returned directly rather than stored back into
   * result.
   */
  override fun hashCode(): Int {
    var result = this.tripItemId.hashCode()
    result = result * 31 + this.timelineItemId.hashCode()
    result = result * 31 + (this.tripId?.hashCode() ?: 0)
    result = result * 31 + this.dayId
    result = result * 31 + this.index
    result = result * 31 + (this.visibleFrom?.hashCode() ?: 0)
    result = result * 31 + (this.visibleTo?.hashCode() ?: 0)
    // type contributes to the hash, which keeps hashCode consistent with equals comparing it.
    result = result * 31 + this.type.hashCode()
    result = result * 31 + this.startDateTime.hashCode()
    result = result * 31 + this.startCoordinate.hashCode()
    result = result * 31 + this.endDateTime.hashCode()
    result = result * 31 + this.endCoordinate.hashCode()
    result = result * 31 + this.isRemovable.hashCode()
    result = result * 31 + this.place.hashCode()
    return result * 31 + this.isReviewed.hashCode()
  }

  /**
   * Prints every field, including type and isRemovable, in the same order equals uses.
   */
  override fun toString(): String {
    return "TripItemPlaceModel(tripItemId=" +
      this.tripItemId + ", timelineItemId=" +
      this.timelineItemId + ", tripId=" +
      this.tripId + ", dayId=" +
      this.dayId + ", index=" +
      this.index + ", visibleFrom=" +
      this.visibleFrom + ", visibleTo=" +
      this.visibleTo + ", type=" +
      this.type + ", startDateTime=" +
      this.startDateTime + ", startCoordinate=" +
      this.startCoordinate + ", endDateTime=" +
      this.endDateTime + ", endCoordinate=" +
      this.endCoordinate + ", isRemovable=" +
      this.isRemovable + ", place=" +
      this.place + ", isReviewed=" +
      this.isReviewed + ')'
  }
}
