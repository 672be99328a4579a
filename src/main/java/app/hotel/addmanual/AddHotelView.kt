/*
 * View contract for the add-hotel screen, which hosts an AddHotelPresenter.
 */
package app.hotel.addmanual

import host.SnoozeOptionHost

interface AddHotelView : SnoozeOptionHost<AddHotelPresenter>
