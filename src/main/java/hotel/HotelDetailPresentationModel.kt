package hotel

/** The hotel detail model under the singular name some callers use. */
typealias HotelDetailPresentationModel = HotelDetailsPresentationModel
