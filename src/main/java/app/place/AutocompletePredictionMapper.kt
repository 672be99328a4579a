/*
 * Implements the function type from enterprise autocomplete results to the app model, so an
 * instance can be passed straight to map or to any other higher-order call.
 */
package app.place

import app.place2.PlaceAutocompleteApplicationModel
import com.ixsatix.travel.enterprise.model.place.PlaceAutocompleteEnterpriseModel

class AutocompletePredictionMapper(val owner:GetPlaceAutocompleteUseCase) : (PlaceAutocompleteEnterpriseModel) -> PlaceAutocompleteApplicationModel {
    /**
     * Builds one Prediction per enterprise prediction, in the same order and with nested
     * formatting copied; an empty list yields an empty predictions list.
     */
    override fun invoke(model: PlaceAutocompleteEnterpriseModel) = PlaceAutocompleteApplicationModel(
            predictions = model.predictions.map {
                PlaceAutocompleteApplicationModel.Prediction(
                        description = it.description,
                        placeId = it.placeId,
                        structuredFormatting = PlaceAutocompleteApplicationModel.Prediction.StructuredFormatting(
                                mainText = it.structuredFormatting.mainText,
                                secondaryText = it.structuredFormatting.secondaryText
                        )
                )
            }
    )
}
