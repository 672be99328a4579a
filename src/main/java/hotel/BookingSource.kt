package hotel

/**
 * The source of a booking, e.g. a third-party booking site.
 */
enum class BookingSource {
    /**
     * The single source. HotelDetailsPresentationModel holds it as nullable.
     */
    BookingDotCom
}
