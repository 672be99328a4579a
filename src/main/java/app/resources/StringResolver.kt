package app.resources

import android.content.Context

object StringResolver {
    // Only stringResId is used; the other arguments are accepted but ignored.
    @JvmStatic
    fun resolveString(
        className: String,
        methodName: String,
        context: Context,
        stringResId: Int,
        parameterName: String
    ): String {
        // Throws Resources.NotFoundException when stringResId names no string resource.
        return context.getString(stringResId)
    }
}
