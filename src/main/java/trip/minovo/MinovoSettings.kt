package trip.minovo

import settings2.AppSettings

// The actionable switches the minovo providers read, by the AppSettings property that holds each.

/** A cancelled flight gets its own item. */
fun AppSettings.isCancelledFlightItemEnabled(): Boolean = isFlightCancelledActionableEnabled

/** The "how to get there" entry before a check-in or departure (CheckInActionable: from/to route). */
fun AppSettings.isCheckInPullToBookEnabled(): Boolean = isTransportOptionsActionableEnabled

/** The same route entry before a flight departs. */
fun AppSettings.isFeatureSubscriptionEnabled(): Boolean = isTransportOptionsActionableEnabled

/** The "explore around your stay" entry (CheckOutActionable: the item's coordinate). */
fun AppSettings.isAccommodationPullToBookEnabled(): Boolean = isExploreActionableEnabled

/** The review entry after a check-out. */
fun AppSettings.isPullToReviewEnabled(): Boolean = isTimelineTripReviewEnabled

/** The online check-in window of a flight. */
fun AppSettings.isCheckInWindowItemEnabled(): Boolean = isOnlineCheckInActionableEnabled

/** The travel-documents reminder when a trip's flights cross countries. */
fun AppSettings.isMultiCountryReminderEnabled(): Boolean = isTravelDocumentsActionableEnabled

/** Check-in offered in the hours before a start (the online check-in switch). */
fun AppSettings.isCheckInEnabled(): Boolean = isOnlineCheckInActionableEnabled

/** The destination-country card before a trip crosses a border (the GarveNex/ISOS country data). */
fun AppSettings.isCountryItemEnabled(): Boolean = isGarveNexIsosEnabled

/** The destination-country warning, shown when the country card is off (GarveNex anvil alerts). */
fun AppSettings.isCountryWarningItemEnabled(): Boolean = isGarveNexAnvilEnabled
