package app.navigation2

import com.ixsatix.travel.mobileui.addManual.meeting.AddMeetingFragment

class MapReadyCallback(private val fragment: AddMeetingFragment) : om.f {
    override fun J(googleMap: om.c) {
        googleMap.apply {
            g().apply {
                b()
                d()
                c()
                a(false)
            }

            j(fragment::onMapLoaded)

            // The fragment receives the map only after its settings and load callback are applied.
            fragment.googleMap = this
        }
    }
}
