/*
 * Builds single-column location slices for timeline cards from either a ready-made place text or a
 * structured address. addressItem, pickUpItem and dropOffItem hand off to locationItem whenever an
 * address must be formatted, differing only in the card type they set. Pick-up and drop-off prefer
 * their text argument when it is non-empty, and every path returns null when there is nothing to
 * show.
 */
package app.timeline3

import app.flight.model.AddressPresentationModel
import app.ixrelix.IxreLixModel
import app.ixrelix.TimelineItemType
import timeline.TimelineSliceSingleColumnViewModel
import timeline.TimelineCardType

object TimelineLocationItems {

    fun addressItem(
            presentationId: String,
            address: AddressPresentationModel?,
            analyticsType: TimelineItemType,
            isSelectable: Boolean
    ): TimelineSliceSingleColumnViewModel? {
        return locationItem(presentationId, address, TimelineCardType.Address, analyticsType, isSelectable)
    }

    fun pickUpItem(
            uid: String,
            pickUp: String?,
            address: AddressPresentationModel?,
            analyticsType: TimelineItemType,
            isSelectable: Boolean
    ): TimelineSliceSingleColumnViewModel? {
        // A non-empty pick-up text is shown as it is and the address is ignored; otherwise the
        // address is formatted.
        return if (pickUp.isNullOrEmpty()) {
            locationItem(uid, address, TimelineCardType.PickUpLocation, analyticsType, isSelectable)
        } else {
            TimelineSliceSingleColumnViewModel(uid, IxreLixModel(analyticsType, isSelectable), TimelineCardType.PickUpLocation, pickUp)
        }
    }

    fun dropOffItem(
            uid: String,
            dropOff: String?,
            address: AddressPresentationModel?,
            analyticsType: TimelineItemType,
            isSelectable: Boolean
    ): TimelineSliceSingleColumnViewModel? {
        // Same rule as pick-up, under the drop-off card type.
        return if (dropOff.isNullOrEmpty()) {
            locationItem(uid, address, TimelineCardType.DropOffLocation, analyticsType, isSelectable)
        } else {
            TimelineSliceSingleColumnViewModel(uid, IxreLixModel(analyticsType, isSelectable), TimelineCardType.DropOffLocation, dropOff)
        }
    }

    fun locationItem(
            uid: String,
            address: AddressPresentationModel?,
            timelineCardType: TimelineCardType,
            analyticsType: TimelineItemType,
            isSelectable: Boolean
    ): TimelineSliceSingleColumnViewModel? {
        // A null address gives no slice.
        address ?: return null

        val addressLine1 = address.addressLine1
        // The state only counts toward this emptiness test; it is never written into the text
        // below.
        val isAddressEmpty = addressLine1.isNullOrEmpty() &&
                address.city.isNullOrEmpty() &&
                address.country.isNullOrEmpty() &&
                address.state.isNullOrEmpty() &&
                address.addressLine2.isNullOrEmpty() &&
                address.postalCode.isNullOrEmpty()
        // Only an address with a first line is shown
        if (isAddressEmpty || addressLine1.isNullOrEmpty()) {
            return null
        }

        // The text is built as the first line, then line two, city and postal code joined by
        // commas, then country on its own line: with no line two, "1 Main St", "Springfield",
        // "12345" and "US" give "1 Main St\nSpringfield, 12345\nUS".
        val addressStringBuilder = StringBuilder(addressLine1)

        if (addressStringBuilder.isNotEmpty()) {
            addressStringBuilder.append("\n")
        }
        if (!address.addressLine2.isNullOrEmpty()) {
            addressStringBuilder.append(address.addressLine2)
        }
        if (!address.city.isNullOrEmpty()) {
            // A comma goes in only when something already sits on the current line, so a city
            // right after the newline starts without one.
            if (!addressStringBuilder.endsWith("\n")) addressStringBuilder.append(", ")
            addressStringBuilder.append(address.city)
        }
        if (!address.postalCode.isNullOrEmpty()) {
            if (!addressStringBuilder.endsWith("\n")) addressStringBuilder.append(", ")
            addressStringBuilder.append(address.postalCode)
        }
        if (!address.country.isNullOrEmpty()) {
            addressStringBuilder.append("\n")
            addressStringBuilder.append(address.country)
        }
        return TimelineSliceSingleColumnViewModel(uid, IxreLixModel(analyticsType, isSelectable), timelineCardType, addressStringBuilder.toString())
    }
}

/** The address's state, as its state code. */
private val app.flight.model.AddressPresentationModel.state: String? get() = stateCode
