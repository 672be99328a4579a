package app.isos

import android.text.TextUtils
import com.emburse.allianz.travel.R
import com.ixsatix.travel.contact.isos.IsosAssistanceCenterListActivity
import com.ixsatix.travel.data.isos.AssistanceCenter
import com.ixsatix.travel.data.isos.ListSuggestion

class SuggestionsBuilder(val activity: IsosAssistanceCenterListActivity) : (String) -> List<ListSuggestion> {

    override fun invoke(str: String): List<ListSuggestion> {
        val arrayList = ArrayList<ListSuggestion>()
        val string = activity.getString(R.string.current_location)
        // "Current location" always comes first with id 0, which CallOptionListener treats as the
        // location option.
        arrayList.add(ListSuggestion(0, string, null, R.drawable.ic_location))
        // Fallback assistance numbers are added while the list is still short.
        if (arrayList.size < 2) {
            val string2 = activity.getString(R.string.assistanceCenterFallbackPhonenumberInUsCanada)
            // An empty fallback number string skips its row. Ids 1 and 2 are the keys
            // CallOptionListener reads from assistanceCentersById.
            if (!TextUtils.isEmpty(string2)) {
                val string3 = activity.getString(R.string.InsideUsCanada)
                arrayList.add(ListSuggestion(1, string2, string3))
                // Storing the center under the row's id lets a tap on row 1 dial this number. Row
                // 2 is stored the same way below.
                activity.assistanceCentersById[1] = AssistanceCenter(phoneNumber = string2)
            }
            val string4 = activity.getString(R.string.assistanceCenterFallbackPhonenumberOutsideUsCanada)
            if (!TextUtils.isEmpty(string4)) {
                val string5 = activity.getString(R.string.OutsideUsCanada)
                arrayList.add(ListSuggestion(2, string4, string5))
                activity.assistanceCentersById[2] = AssistanceCenter(phoneNumber = string4)
            }
        }
        return arrayList
    }
}
