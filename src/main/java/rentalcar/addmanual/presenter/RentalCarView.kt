/*
 * Ties the snooze option host to RentalCarPresenter without adding members.
 */
package rentalcar.addmanual.presenter

import host.SnoozeOptionHost

interface RentalCarView : SnoozeOptionHost<RentalCarPresenter>
