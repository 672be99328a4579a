/*
 * Opens a details dialog for a tapped transport segment. The dialog gets a "preferred" label only
 * when the preference for the segment's kind is marked preferred. A kind with no preference gets
 * an empty label.
 */
package app.zenlerix

import com.emburse.allianz.travel.R
import com.ixsatix.travel.data.transport.models.TransportKind
import com.ixsatix.travel.data.transport.models.TransportSegment
import com.ixsatix.travel.data.transport.preferences.TransportPreference
import com.ixsatix.travel.transportation.card.TransportOptionsFragment

class ShowSegmentDetailsFunction(private val preferences: Map<TransportKind, TransportPreference>, private val fragment: ZenleRixFragment) : (TransportSegment) -> Unit {
    override fun invoke(segment: TransportSegment) {
        val preference = preferences[segment.kind]
        val preferredText = if (preference?.preferred == true) fragment.getString(R.string.PreferredTransport) else ""
        val dialog = TransportOptionsFragment.Factory.newInstance(segment, preferredText)
        // The dialog is shown only while the fragment has a fragment manager. Otherwise the tap is
        // ignored.
        fragment.fragmentManager?.let { dialog.show(it, "dialog") }
    }
}
