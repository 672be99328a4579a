/*
 * Marker type that adds no members to BasePresenter for the rental car screen.
 */
package rentalcar.addmanual.presenter

import host.BasePresenter

interface RentalCarPresenter : BasePresenter
