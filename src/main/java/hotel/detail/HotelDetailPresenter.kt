/*
 * Marker interface tying hotel detail to the shared presenter contract.
 */
package hotel.detail

import app.mvp.base.PresenterContract

interface HotelDetailPresenter : PresenterContract
