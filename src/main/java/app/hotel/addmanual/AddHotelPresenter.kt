/*
 * Marker interface that puts the add-hotel presenter under the BasePresenter contract.
 */
package app.hotel.addmanual

import host.BasePresenter

interface AddHotelPresenter : BasePresenter
