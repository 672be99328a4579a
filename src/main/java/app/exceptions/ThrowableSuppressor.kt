package app.exceptions

import app.errors.SuppressedExceptionHelper

internal open class ThrowableSuppressor : SuppressedExceptionHelper() {

    /**
     * Final so subclasses cannot bypass the SDK check.
     */
    final override fun addSuppressedReflectively(cause: Throwable, exception: Throwable) {
        // on API level 19 or above, or when the level is unknown, addSuppressed can be called directly
        if (SdkIntHolder.sdkInt != null && SdkIntHolder.sdkInt!! < 19) {
            // call original implementation
            super.addSuppressedReflectively(cause, exception)
        } else {
            cause.addSuppressed(exception)
        }

    }

    object SdkIntHolder {
        /**
         * Read reflectively so this also runs off Android; any failure or non-positive value
         * leaves sdkInt null.
         */
        val sdkInt: Int? = runCatching {
            val buildVersionInstance = Class.forName("android.os.Build\$VERSION")
            buildVersionInstance.getField("SDK_INT").get(null) as? Int
        }.getOrNull()?.let {
            if (it > 0) it else null
        }
    }
}
