package discover2

/**
 * The decompiled string building of the observers' error logs (a null-checked value between a
 * prefix and a suffix), under the name the observers call it by.
 */
internal object LogMessages {
    fun buildMessage(value: Any?, name: String, prefix: String, arg: Any?, suffix: Char): String =
        prefix + arg + suffix
}
