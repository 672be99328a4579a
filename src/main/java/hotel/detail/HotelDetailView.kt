package hotel.detail

import app.mvp.base.PresenterContract

/**
 * View contract for the hotel detail screen; it adds no members beyond PresenterContract.
 */
interface HotelDetailView : PresenterContract
