/*
 * Converts a Places autocomplete response into an enterprise model that holds only the predictions
 * carrying every required field. A null response or a null prediction list throws
 * IllegalArgumentException. An incomplete prediction is dropped on its own, and the rest of the
 * mapping goes on.
 */
package place.mapper

import app.maps.model.PlaceAutocompleteResponse
import com.ixsatix.travel.enterprise.model.place.PlaceAutocompleteEnterpriseModel
import com.ixsatix.travel.enterprise.model.place.PlaceAutocompleteEnterpriseModel.Prediction
import mapping2.Mapper

import javax.inject.Inject

class PlaceAutocompleteMapper
@Inject constructor() : Mapper<PlaceAutocompleteResponse?, PlaceAutocompleteEnterpriseModel> {
    fun mapPlaceAutocomplete(response: PlaceAutocompleteResponse?): PlaceAutocompleteEnterpriseModel {
        val placeAutocompleteResponse: PlaceAutocompleteResponse =
            requireNotNull(response) { "PlaceAutocompleteResponse can't be null" }
        val predictions: MutableList<Prediction> = java.util.ArrayList()
        for (prediction in requireNotNull(placeAutocompleteResponse.predictions) { "PlaceAutocompleteResponse can't be null" }) {
            var newPrediction: Prediction? = null
            try {
                // A missing description, placeId or main text throws inside this block, and the
                // catch skips that prediction; the secondary text may stay null.
                newPrediction = Prediction(
                    prediction.description
                        ?: throw java.lang.IllegalArgumentException("PlaceAutocompleteResponse.Prediction can't be null"),
                    prediction.placeId!!,
                    Prediction.StructuredFormatting(
                        prediction.structuredFormatting?.mainText
                            ?: throw java.lang.IllegalArgumentException("PlaceAutocompleteResponse.Prediction.StructuredFormatting can't be null"),
                        prediction.structuredFormatting?.secondaryText
                    )
                )
            } catch (ignored: java.lang.Exception) { }
            if (newPrediction != null) {
                predictions.add(newPrediction)
            }
        }
        // Kept predictions stay in response order, and the list is empty when none is complete.
        return PlaceAutocompleteEnterpriseModel(predictions)
    }

     override fun map(remoteModel: PlaceAutocompleteResponse?): PlaceAutocompleteEnterpriseModel =
        mapPlaceAutocomplete(remoteModel)
}
