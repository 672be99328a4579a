package hoteldetail

/**
 * The hotel detail presenter HotelDetailModule binds: the presenter class written in
 * hotel.detail as HotelDetailPresenter2.
 */
typealias HotelDetailPresenterImpl = hotel.detail.HotelDetailPresenter2
