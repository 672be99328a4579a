/*
 * Supplies place autocomplete predictions to an adapter view. Each filter pass queries the place
 * repository with the typed text and the optional request type, and maps the reply to predictions
 * on the filter's worker thread. It then publishes the predictions into the adapter's own list.
 * getCount, getItem and getView read only that list, so the rows change only after publishResults
 * swaps it and notifies observers. Each row shows a prediction's main text and secondary text in
 * the two TextViews of the row layout.
 */
package placesearch

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.emburse.allianz.travel.R
import com.ixsatix.travel.enterprise.model.place.PlaceRequestEnterpriseType
import app.place.AutocompletePredictionMapper
import app.place.GetPlaceAutocompleteUseCase
import javax.inject.Inject
import app.place2.PlaceAutocompleteApplicationModel
import app.place2.PlaceAutocompleteApplicationModel.Prediction
import app.mapping.ItemSelectFunction
import io.reactivex.internal.operators.single.SingleMap

@StabilityInferred(parameters = 0)
class PlaceAutocompleteAdapter @Inject constructor(
    context: Context,
    private val placeClient: GetPlaceAutocompleteUseCase
) : ArrayAdapter<Prediction>(context, R.layout.view_place_autocomplete_row), Filterable {

    /**
     * Replaced whole on each filtering pass. It is written when results are published and read
     * on the UI thread.
     */
    private var predictions: List<Prediction> = emptyList()

    /** Optional filter of place request type */
    var requestType: PlaceRequestEnterpriseType? = null

    /**
     * Counts the adapter's own predictions list, so the view sees zero rows until the first filter
     * pass publishes results.
     */
    override fun getCount(): Int = predictions.size

    override fun getFilter() = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // Runs on the Filter's worker thread, so the synchronous repository call stays off the
            // UI thread. requestType is read here, so a change to it affects only the next pass.
            val placeAutocomplete = placeClient.placeRepository.getPlaceAutocomplete(constraint.toString(), requestType)
            // The mapped reply must be a PlaceAutocompleteApplicationModel, because the cast below
            // throws ClassCastException for any other type.
            val mapper = ItemSelectFunction(AutocompletePredictionMapper(placeClient), 4)
            // Blocks the filter's worker thread until the mapped result is available
            val newPredictions = (SingleMap(placeAutocomplete, mapper::apply).blockingGet() as PlaceAutocompleteApplicationModel).predictions

            // Both fields are set because publishResults uses values to replace the rows and uses
            // count to choose between a change notice and an invalidation notice.
            val filterResults = FilterResults()
            filterResults.values = newPredictions
            filterResults.count = newPredictions.size
            return filterResults
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // A failed pass (performFiltering threw) comes with null values and keeps the old rows.
            if (results?.values != null) {
                predictions = results.values as List<Prediction>
            }
            // Example: a pass with 3 predictions swaps in the new list and calls
            // notifyDataSetChanged. A pass with 0 predictions still swaps in the empty list, so
            // getCount becomes 0, and then calls notifyDataSetInvalidated.
            if (results != null && results.count > 0) {
                notifyDataSetChanged()
            } else {
                notifyDataSetInvalidated()
            }
        }
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside the current predictions list.
     */
    override fun getItem(index: Int) = predictions[index]

    override fun getView(index: Int, reuseView: View?, root: ViewGroup): View {
        val prediction = predictions[index]

        // A recycled row is taken to come from the same layout, so its TextViews are looked up by
        // id and overwritten in place.
        return if (reuseView != null) {
            val view = reuseView
            val titleTextView = view.findViewById<TextView>(R.id.titleTextView)
            val subTitleTextView = view.findViewById<TextView>(R.id.subTitleTextView)

            titleTextView.text = prediction.structuredFormatting.mainText
            subTitleTextView.text = prediction.structuredFormatting.secondaryText

            view
        } else {
            // attachToRoot is false, so the parent adapter view attaches the row itself and root
            // only supplies layout params.
            val view = LayoutInflater.from(context).inflate(R.layout.view_place_autocomplete_row, root, false)
            val subTitleTextView = ViewBindings.findChildViewById<TextView>(view, R.id.subTitleTextView)
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.subTitleTextView)))
            val titleTextView = ViewBindings.findChildViewById<TextView>(view, R.id.titleTextView)
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.titleTextView)))

            titleTextView.text = prediction.structuredFormatting.mainText
            subTitleTextView.text = prediction.structuredFormatting.secondaryText

            // The cast requires view_place_autocomplete_row to have a ConstraintLayout root; any
            // other root type throws ClassCastException.
            view as ConstraintLayout
        }
    }
}
