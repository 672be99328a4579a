package app.maps.model

import ap.c

/**
 * predictions and status are both nullable, so callers must handle an absent list separately from
 * an empty one.
 */
data class PlaceAutocompleteResponse(
    @c("predictions")
    val predictions: List<Prediction>?,
    @c("status")
    val status: String?
) {
    /**
     * structuredFormatting is the only non-nullable field, so callers can read it without a null
     * check. matchedSubstrings and terms keep untyped elements.
     */
    data class Prediction(
        @c("description")
        val description: String?,
        @c("matched_substrings")
        val matchedSubstrings: List<Any?>?,
        @c("place_id")
        val placeId: String?,
        @c("reference")
        val reference: String?,
        @c("terms")
        val terms: List<Any?>?,
        @c("types")
        val types: List<String?>?,
        @c("structured_formatting")
        val structuredFormatting: StructuredFormatting
    ) {
        data class StructuredFormatting(
            @c("main_text")
            val mainText: String?,
            @c("main_text_matched_substrings")
            val mainTextMatchedSubstrings: List<Any?>?,
            @c("secondary_text")
            val secondaryText: String?
        )
    }
}
