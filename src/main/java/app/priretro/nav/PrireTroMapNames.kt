package app.priretro.nav

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.ixsatix.travel.mobileui.prireTro.PrireTroFragment

/** The drawable of this drawable resource id. */
internal fun Int.getDrawable(context: Context): Drawable? = ContextCompat.getDrawable(context, this)

/** Marker taps on the ground-transport map are consumed (no info window, no camera move). */
class PrireTroMarkerClickListener(val fragment: PrireTroFragment) : GoogleMap.OnMarkerClickListener {
    override fun onMarkerClick(marker: Marker): Boolean = true
}
