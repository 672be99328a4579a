/*
 * Holds one activity-style entry of a trip timeline as an immutable value object that implements
 * TripItem. It carries the entry's timing, start and end coordinates and descriptive details such
 * as name, contact data, address, photos and filter styling. The item type is fixed to Activity2
 * and removability is fixed to true, so callers cannot set either. Equality, hashing and string
 * output are written by hand, and each walks the same field list in the same order, so all three
 * must be kept in step whenever a field is added or removed.
 */
package app.trip.items

import app.model.Address2
import app.model.CoordinateApplicationModel
import org.joda.time.DateTime

/**
 * startCoordinate is a plain property while endCoordinate overrides a TripItem member, so only the
 * end coordinate is reachable through the TripItem interface.
 */
class TripItemOfficeModel(
  override val tripItemId: String,
  override val timelineItemId: String,
  override val tripId: String?,
  override val dayId: Int,
  override val index: Int,
  override val visibleFrom: DateTime?,
  override val visibleTo: DateTime?,
  override val startDateTime: DateTime,
  val startCoordinate: CoordinateApplicationModel,
  override val endDateTime: DateTime,
  override val endCoordinate: CoordinateApplicationModel,
  val name: String,
  val category: String?,
  val rating: Double?,
  val summary: String?,
  val phone: String?,
  val website: String?,
  val visitingHours: String?,
  val copyright: String?,
  val externalId: String?,
  val externalUrl: String?,
  val address: Address2?,
  val photoUrls: List<String>?,
  val filterIconUrl: String?,
  val filterColorString: String?,
  val isReviewed: Boolean,
  val descriptionText: String?,
) : TripItem {
  /**
   * Computed on every read but always returns Activity2; because it never varies, equals, hashCode
   * and toString leave it out.
   */
  override val type: TripItemType
    get() = TripItemType.Activity2
  /**
   * Stored as a constant true; it still takes part in equals and hashCode, though it can never
   * make two instances differ.
   */
  override val isRemovable: Boolean = true

  /**
   * Returns true at once for the same reference and false for anything that is not a
   * TripItemOfficeModel, including null and other TripItem kinds; otherwise it compares fields one
   * by one and stops at the first mismatch.
   */
  override fun equals(other: Any?): Boolean {
    return if (this !== other) if (other !is TripItemOfficeModel) false else {
      // Fields are compared with Kotlin ==, which calls each value's equals and treats two nulls
      // as equal, so photoUrls match when both lists hold equal elements in the same order.
      if (this.tripItemId != other.tripItemId) false else if (this.timelineItemId != other.timelineItemId) false else if (this.tripId != other.tripId) false else if (this.dayId != other.dayId) false else if (this.index != other.index) false else if (this.visibleFrom != other.visibleFrom) false else if (this.visibleTo != other.visibleTo) false else if (this.startDateTime != other.startDateTime) false else if (this.startCoordinate != other.startCoordinate) false else if (this.endDateTime != other.endDateTime) false else if (this.endCoordinate != other.endCoordinate) false else if (this.isRemovable != other.isRemovable) false else if (this.name != other.name) false else if (this.category != other.category) false else if (this.rating != other.rating) false else if (this.summary != other.summary) false else if (this.phone != other.phone) false else if (this.website != other.website) false else if (this.visitingHours != other.visitingHours) false else if (this.copyright != other.copyright) false else if (this.externalId != other.externalId) false else if (this.externalUrl != other.externalUrl) false else if (this.address != other.address) false else if (this.photoUrls != other.photoUrls) false else if (this.filterIconUrl != other.filterIconUrl) false else if (this.filterColorString != other.filterColorString) false else if (this.isReviewed != other.isReviewed) false else this.descriptionText == other.descriptionText
    } else true
  }

  /**
   * Folds each field into a running Int by multiplying by 31 and adding the field's hash, counting
   * null as 0, over the same fields equals checks, so equal items hash alike. For example, if
   * tripItemId hashes to 1 and timelineItemId to 2, with a null tripId, the result runs 1, then
   * 1*31+2=33, then 33*31+0=1023. Larger values wrap around on Int overflow.
   */
  override fun hashCode(): Int {
    var result = this.tripItemId.hashCode()
    result = result * 31 + this.timelineItemId.hashCode()
    result = result * 31 + (this.tripId?.hashCode() ?: 0)
    // dayId and index are Ints, so their values are added directly as their hashes.
    result = result * 31 + this.dayId
    result = result * 31 + this.index
    result = result * 31 + (this.visibleFrom?.hashCode() ?: 0)
    result = result * 31 + (this.visibleTo?.hashCode() ?: 0)
    result = result * 31 + this.startDateTime.hashCode()
    result = result * 31 + this.startCoordinate.hashCode()
    result = result * 31 + this.endDateTime.hashCode()
    result = result * 31 + this.endCoordinate.hashCode()
    result = result * 31 + this.isRemovable.hashCode()
    result = result * 31 + this.name.hashCode()
    result = result * 31 + (this.category?.hashCode() ?: 0)
    result = result * 31 + (this.rating?.hashCode() ?: 0)
    result = result * 31 + (this.summary?.hashCode() ?: 0)
    result = result * 31 + (this.phone?.hashCode() ?: 0)
    result = result * 31 + (this.website?.hashCode() ?: 0)
    result = result * 31 + (this.visitingHours?.hashCode() ?: 0)
    result = result * 31 + (this.copyright?.hashCode() ?: 0)
    result = result * 31 + (this.externalId?.hashCode() ?: 0)
    result = result * 31 + (this.externalUrl?.hashCode() ?: 0)
    result = result * 31 + (this.address?.hashCode() ?: 0)
    result = result * 31 + (this.photoUrls?.hashCode() ?: 0)
    result = result * 31 + (this.filterIconUrl?.hashCode() ?: 0)
    result = result * 31 + (this.filterColorString?.hashCode() ?: 0)
    result = result * 31 + this.isReviewed.hashCode()
    result = result * 31 + (this.descriptionText?.hashCode() ?: 0)
    return result
  }

  /**
   * Lists every constructor field in declaration order, with isRemovable after endCoordinate, and
   * prints nulls as null, but omits type.
   */
  override fun toString(): String {
    return "TripItemOfficeModel(tripItemId=" +
      this.tripItemId + ", timelineItemId=" +
      this.timelineItemId + ", tripId=" +
      this.tripId + ", dayId=" +
      this.dayId + ", index=" +
      this.index + ", visibleFrom=" +
      this.visibleFrom + ", visibleTo=" +
      this.visibleTo + ", startDateTime=" +
      this.startDateTime + ", startCoordinate=" +
      this.startCoordinate + ", endDateTime=" +
      this.endDateTime + ", endCoordinate=" +
      this.endCoordinate + ", isRemovable=" +
      this.isRemovable + ", name=" +
      this.name + ", category=" +
      this.category + ", rating=" +
      this.rating + ", summary=" +
      this.summary + ", phone=" +
      this.phone + ", website=" +
      this.website + ", visitingHours=" +
      this.visitingHours + ", copyright=" +
      this.copyright + ", externalId=" +
      this.externalId + ", externalUrl=" +
      this.externalUrl + ", address=" +
      this.address + ", photoUrls=" +
      this.photoUrls + ", filterIconUrl=" +
      this.filterIconUrl + ", filterColorString=" +
      this.filterColorString + ", isReviewed=" +
      this.isReviewed + ", descriptionText=" +
      this.descriptionText + ')'
  }
}
