package hotel.detail

import app.mvp.base.ProgressViewContract

/**
 * Presenter contract with progress handling, bound to HotelDetailView; it adds no members of its
 * own.
 */
interface HotelDetailPresenter : ProgressViewContract<HotelDetailView>
