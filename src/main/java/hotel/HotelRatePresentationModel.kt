/*
 * Holds one date and its rate, both as display text.
 */
package hotel

data class HotelRatePresentationModel(val date: String, val rate: String)
