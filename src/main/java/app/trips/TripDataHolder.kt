/*
 * Holds an injected PrimaryGuestSelection as its public mapper and adds no behaviour.
 */
package app.trips

import app.stay.PrimaryGuestSelection
import javax.inject.Inject

class TripDataHolder @Inject constructor(val mapper: PrimaryGuestSelection)
