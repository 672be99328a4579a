/*
 * Models a place suggestion with main text and optional secondary text, in two kinds.
 */
package app.flight.model

sealed class PlaceSuggestion(val mainText: String, val secondaryText: String?) {
    /**
     * This kind carries the place's coordinate directly.
     */
    class CoordinatePlaceSuggestion(
        val coordinate: CoordinatePresentationModel,
        mainText: String,
        secondaryText: String?
    ) : PlaceSuggestion(mainText, secondaryText)

    /**
     * This kind names the place only by an id string, with no coordinate.
     */
    class PlaceIdSuggestion(
        val placeId: String,
        mainText: String,
        secondaryText: String?
    ) : PlaceSuggestion(mainText, secondaryText)
}
