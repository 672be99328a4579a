package testing

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import com.google.android.gms.common.GoogleApiAvailability
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Google Play services and the Play Store as a device has them and Robolectric doesn't: both packages
 * installed, enabled, signed with Google's certificate (the one the Play services library checks against)
 * and recent enough, so that GoogleApiAvailability answers SUCCESS. [install] before the screen starts.
 */
object DevicePlayServices {
    fun install() {
        val googleCertificates = Class.forName("com.google.android.gms.common.zzm").getDeclaredField("zza")
            .apply { isAccessible = true }.get(null) as Array<*>
        val bytes = Class.forName("com.google.android.gms.common.zzj").getDeclaredMethod("zzf")
            .apply { isAccessible = true }.invoke(googleCertificates[0]) as ByteArray
        val packageManager = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        for (name in listOf("com.google.android.gms", "com.android.vending")) {
            packageManager.installPackage(PackageInfo().apply {
                packageName = name
                @Suppress("DEPRECATION")
                versionCode = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE
                @Suppress("DEPRECATION")
                signatures = arrayOf(Signature(bytes))
                applicationInfo = ApplicationInfo().apply { packageName = name; enabled = true; flags = ApplicationInfo.FLAG_SYSTEM }
            })
        }
    }
}
