package ui.meeting

import android.app.Activity
import android.content.Intent
import android.view.View
import app.flight.model.CoordinatePresentationModel
import com.ixsatix.travel.mobileui.map.SolmeMexActivity

/**
 * The meeting screen's map button (R8 had merged it into a shared coordinate click class, kind 2):
 * opens the map at the meeting's coordinate, as the place screen's map button does.
 */
class MeetingMapClickListener(
    @Suppress("unused") private val kind: Int,
    private val activity: Activity,
    private val coordinate: CoordinatePresentationModel
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent().setClass(activity, SolmeMexActivity::class.java)
        intent.putExtra("latitude", coordinate.latitude)
        intent.putExtra("longitude", coordinate.longitude)
        activity.startActivity(intent)
    }
}
