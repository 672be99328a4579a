/*
 * Handles a tap on a route segment by opening a transport options dialog for it. The "preferred
 * transport" label is passed only when the stored preference for the segment's kind has preferred
 * set to true. A missing preference or a false value gives an empty label.
 */
package app.transport3

import com.emburse.allianz.travel.R
import com.ixsatix.travel.data.transport.models.TransportKind
import com.ixsatix.travel.data.transport.models.TransportSegment
import com.ixsatix.travel.data.transport.preferences.TransportPreference
import com.ixsatix.travel.transportation.card.TransportOptionsFragment

class SegmentClickHandler(
    val preferences: Map<TransportKind, TransportPreference>,
    val fragment: RouteDetailsFragment
) : Function1<TransportSegment, Unit> {

    override operator fun invoke(segment: TransportSegment) {
        val preference = preferences[segment.kind]
        val isPreferred = preference?.preferred == true
        val show = if (isPreferred) {
            fragment.getString(R.string.PreferredTransport)
        } else {
            ""
        }
        TransportOptionsFragment.Factory.newInstance(segment, show).show(fragment.requireActivity().supportFragmentManager, "dialog")
    }

}
