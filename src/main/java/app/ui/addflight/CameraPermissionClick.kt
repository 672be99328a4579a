/*
 * Opens the boarding-pass scanner on click when camera permission is already held, or asks for it
 * otherwise; when cameraEnabled is false a click does nothing.
 */
package app.ui.addflight

import android.Manifest
import android.view.View
import app.permissions.PermissionHelper
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.addManual.flight.AddFlightFragment

internal class CameraPermissionClick(private val cameraEnabled: Boolean, private val fragment: AddFlightFragment): (View) -> Unit {
    override fun invoke(view: View) {
        if (cameraEnabled) {
            if (PermissionHelper.hasPermissions(fragment.requireContext(), Manifest.permission.CAMERA)) {
                fragment.openBoardingPassScanner()
            } else {
                // This branch does not open the scanner; request code 11 is what the permission
                // result must carry to be told apart.
                PermissionHelper.requestPermissions(
                        fragment,
                        fragment.getString(R.string.AllowCameraPermission),
                        11,
                        Manifest.permission.CAMERA
                )
            }
        }
    }
}
