/*
 * A no-argument callback that redraws every filtered Discover marker, then updates the selected
 * place's marker after the full set.
 */
package discover2

import com.ixsatix.travel.mobileui.discover.DiscoverActivity

class DiscoverUpdateAction(
    private val presenter: DiscoverPresenter

) : () -> Unit {

    override fun invoke() {

        with(presenter) {
            (view as DiscoverActivity).updateMarkers(filterPlaces())
            selectedPlace?.let {
                (view as DiscoverActivity).updateMarker(it)
            }
        }
    }

}
