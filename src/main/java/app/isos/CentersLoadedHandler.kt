/*
 * Runs once the suggestion list is ready. It builds the adapter from the loaded centers and the
 * suggestions, sends center taps to CenterDialer and suggestion taps to CallOptionListener,
 * installs the adapter and a search watcher, then dismisses any progress dialog.
 */
package app.isos

import android.view.LayoutInflater
import com.ixsatix.travel.contact.isos.IsosAssistanceCenterListActivity
import com.ixsatix.travel.data.isos.AssistanceCenters
import com.ixsatix.travel.data.isos.ListSuggestion

class CentersLoadedHandler(val activity: IsosAssistanceCenterListActivity, val centers: AssistanceCenters) : (List<ListSuggestion>) -> Unit {
    override fun invoke(list: List<ListSuggestion>) {
        val assistanceCenterAdapter = AssistanceCenterAdapter(LayoutInflater.from(activity), centers.assistanceCenters, list)
        assistanceCenterAdapter.centerListener = CenterDialer(activity)
        assistanceCenterAdapter.suggestionListener = CallOptionListener(activity)
        activity.binding.recyclerView.adapter = assistanceCenterAdapter
        // Each invocation attaches another SearchTextWatcher; watchers from earlier calls stay on
        // the field.
        activity.binding.searchField.addTextChangedListener(SearchTextWatcher(assistanceCenterAdapter))
        // The field is set to null after dismissal, so a later call skips the dismiss.
        val progressDialog = activity.progressDialog
        if (progressDialog != null) {
            progressDialog.dismiss()
            activity.progressDialog = null
        }
    }
}
