/*
 * Holds the parsed form of an autocomplete JSON reply, filled by Gson through reflection: each
 * property receives the JSON value whose key matches its @SerializedName, so Kotlin names can
 * differ from the snake_case keys. The reply nests a list of predictions, and each prediction
 * carries a formatting block that splits its text into main and secondary parts.
 */
package app.maps.model

import com.google.gson.annotations.SerializedName

data class PlaceAutocompleteResponse(
    @SerializedName("predictions")
    val predictions: List<Prediction>?,
    @SerializedName("status")
    val status: String?
) {
    /**
     * One suggestion in the list; matchedSubstrings and terms are typed List<Any?>, so Gson turns
     * their JSON objects into generic maps rather than typed classes, and callers must cast to
     * read them.
     */
    data class Prediction(
        @SerializedName("description")
        val description: String?,
        @SerializedName("matched_substrings")
        val matchedSubstrings: List<Any?>?,
        @SerializedName("place_id")
        val placeId: String?,
        @SerializedName("reference")
        val reference: String?,
        @SerializedName("terms")
        val terms: List<Any?>?,
        @SerializedName("types")
        val types: List<String?>?,
        @SerializedName("structured_formatting")
        val structuredFormatting: StructuredFormatting
    ) {
        /**
         * Splits the suggestion's text for display, with its own matched-substring list kept
         * untyped like the outer one.
         */
        data class StructuredFormatting(
            @SerializedName("main_text")
            val mainText: String?,
            @SerializedName("main_text_matched_substrings")
            val mainTextMatchedSubstrings: List<Any?>?,
            @SerializedName("secondary_text")
            val secondaryText: String?
        )
    }
}
