/*
 * Nests autocomplete predictions, each holding a description, a place id and a main text with
 * optional secondary text; every level is a data class with value equality.
 */
package com.ixsatix.travel.enterprise.model.place

data class PlaceAutocompleteEnterpriseModel(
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
