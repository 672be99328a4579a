package app.trip.suggestion

/**
 * Each PriteTro implementation returns exactly one of these from a fixed getter.
 */
enum class SuggestionType {
    AddTransport,
    Sharing,
    AddHotel,
    Banner,
}
