package app.priretro.nav

import androidx.fragment.app.s_2
import com.ixsatix.travel.mobileui.prireTro.PrireTroFragment
import om.f

class MapReadyCallback(
    val fragment: PrireTroFragment,
) : f {
  override fun J(googleMap: om.c) {
    googleMap.g().apply {
      b()
      d()
      c()
      a(false)
    }
    // Stored on the fragment before the next call, so the fragment already holds this map when it
    // runs.
    fragment.googleMap = googleMap
    googleMap.j(
        s_2(fragment),
    )
  }
}
