/*
 * Holds autocomplete predictions, each with a full description, a place id, and main text plus
 * optional secondary text.
 */
package app.place2

data class PlaceAutocompleteApplicationModel(
    val predictions: List<Prediction>
) {
    data class Prediction(
        val description: String,
        val placeId: String,
        val structuredFormatting: StructuredFormatting
    ) {
        data class StructuredFormatting(
            val mainText: String,
            val secondaryText: String?
        )
    }
}
