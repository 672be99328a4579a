/*
 * Builds the suggestion rows for the assistance center list. As a side effect, it registers the
 * fallback numbers in the activity's assistanceCentersById map under ids 1 and 2, which
 * CallOptionListener later dials. The rows and entries come only from string resources.
 */
package app.isos

import android.text.TextUtils
import com.emburse.allianz.travel.R
import com.ixsatix.travel.contact.isos.IsosAssistanceCenterListActivity
import com.ixsatix.travel.data.isos.AssistanceCenter
import com.ixsatix.travel.data.isos.ListSuggestion

class SuggestionsBuilder(val activity: IsosAssistanceCenterListActivity) : (String) -> List<ListSuggestion> {

    override fun invoke(query: String): List<ListSuggestion> {
        val suggestions = ArrayList<ListSuggestion>()
        val currentLocation = activity.getString(R.string.current_location)
        suggestions.add(ListSuggestion(0, currentLocation, null, R.drawable.ic_location))
        // Fallback assistance numbers are added while the list is still short.
        if (suggestions.size < 2) {
            val insideNumber = activity.getString(R.string.assistanceCenterFallbackPhonenumberInUsCanada)
            // An empty string skips both the row and the map entry for that id. An entry written
            // by an earlier call is not removed here.
            if (!TextUtils.isEmpty(insideNumber)) {
                val insideLabel = activity.getString(R.string.InsideUsCanada)
                suggestions.add(ListSuggestion(1, insideNumber, insideLabel))
                activity.assistanceCentersById[1] = AssistanceCenter(phoneNumber = insideNumber)
            }
            val outsideNumber = activity.getString(R.string.assistanceCenterFallbackPhonenumberOutsideUsCanada)
            if (!TextUtils.isEmpty(outsideNumber)) {
                val outsideLabel = activity.getString(R.string.OutsideUsCanada)
                suggestions.add(ListSuggestion(2, outsideNumber, outsideLabel))
                activity.assistanceCentersById[2] = AssistanceCenter(phoneNumber = outsideNumber)
            }
        }
        return suggestions
    }
}
