package app.platform

import app.exceptions.ThrowableSuppressor

internal class SdkInfo : ThrowableSuppressor() {
    object SdkLevel {
        /**
         * The SDK version of the running device, or null when it cannot be read
         * or is not a positive number.
         */
        @JvmField
        val sdkInt: Int? =
            try {
                // Looked up by reflection so this loads where android.os.Build is absent; any
                // failure or non-Int value yields null.
                val version = Class.forName("android.os.Build\$VERSION")
                val field = version.getField("SDK_INT")
                field.get(null) as? Int?
            } catch (suppressed: Throwable) {
                null as Int?
            }.takeIf { it == null || it > 0 } // zero and negative numbers become null
    }
}
