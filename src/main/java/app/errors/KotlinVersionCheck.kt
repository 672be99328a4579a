/*
 * Tells whether the Kotlin runtime in use is 1.3 or newer; for example, 1.9 and 2.0 both pass.
 */
package app.errors

import app.platform.SdkInfo

internal object KotlinVersionCheck {
    @JvmField
    val platformImpl = SdkInfo()

    @JvmStatic
    fun isKotlinVersionAtLeast13(): Boolean {
        val version = KotlinVersion.CURRENT
        return version.major > 1 ||
                version.major == 1 && version.minor >= 3
    }
}
