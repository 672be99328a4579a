/*
 * Hotel detail view contract: a progress view whose presenter is HotelDetailPresenter.
 */
package hotel.detail

import app.mvp.base.ProgressViewContract

interface HotelDetailView : ProgressViewContract<HotelDetailPresenter>
