package logging

/**
 * Logging entry point of the storage mappers; same output as [Logger].
 */
object AppLogger {

    private val writer = LogWriter("Travel")

    /** A writer for one topic, e.g. `AppLogger.tag("analytics").log(...)`. */
    @JvmStatic
    fun tag(tag: String): LogWriter = LogWriter(tag)

    @JvmStatic fun log(message: String?) = writer.log(message)
    @JvmStatic fun log(t: Throwable?) = writer.log(t)
    @JvmStatic fun log(t: Throwable?, message: String?) = writer.log(t, message)
    @JvmStatic fun debug(message: String?) = writer.debug(message)
    @JvmStatic fun debug(t: Throwable?) = writer.debug(t)
    @JvmStatic fun debug(t: Throwable?, message: String?) = writer.debug(t, message)
    @JvmStatic fun logDebug(message: String?) = writer.logDebug(message)
    @JvmStatic fun logDebug(t: Throwable?) = writer.logDebug(t)
    @JvmStatic fun logDebug(t: Throwable?, message: String?) = writer.logDebug(t, message)
    @JvmStatic fun logMessage(message: String?) = writer.logMessage(message)
    @JvmStatic fun logMessage(t: Throwable?) = writer.logMessage(t)
    @JvmStatic fun logMessage(t: Throwable?, message: String?) = writer.logMessage(t, message)
    @JvmStatic fun d(message: String?) = writer.d(message)
    @JvmStatic fun d(t: Throwable?) = writer.d(t)
    @JvmStatic fun d(t: Throwable?, message: String?) = writer.d(t, message)
    @JvmStatic fun i(message: String?) = writer.i(message)
    @JvmStatic fun i(t: Throwable?) = writer.i(t)
    @JvmStatic fun i(t: Throwable?, message: String?) = writer.i(t, message)
    @JvmStatic fun important(message: String?) = writer.important(message)
    @JvmStatic fun important(t: Throwable?) = writer.important(t)
    @JvmStatic fun important(t: Throwable?, message: String?) = writer.important(t, message)
    @JvmStatic fun warn(message: String?) = writer.warn(message)
    @JvmStatic fun warn(t: Throwable?) = writer.warn(t)
    @JvmStatic fun warn(t: Throwable?, message: String?) = writer.warn(t, message)
    @JvmStatic fun warning(message: String?) = writer.warning(message)
    @JvmStatic fun warning(t: Throwable?) = writer.warning(t)
    @JvmStatic fun warning(t: Throwable?, message: String?) = writer.warning(t, message)
    @JvmStatic fun error(message: String?) = writer.error(message)
    @JvmStatic fun error(t: Throwable?) = writer.error(t)
    @JvmStatic fun error(t: Throwable?, message: String?) = writer.error(t, message)
    @JvmStatic fun e(message: String?) = writer.e(message)
    @JvmStatic fun e(t: Throwable?) = writer.e(t)
    @JvmStatic fun e(t: Throwable?, message: String?) = writer.e(t, message)
    @JvmStatic fun logError(message: String?) = writer.logError(message)
    @JvmStatic fun logError(t: Throwable?) = writer.logError(t)
    @JvmStatic fun logError(t: Throwable?, message: String?) = writer.logError(t, message)
    @JvmStatic fun logException(message: String?) = writer.logException(message)
    @JvmStatic fun logException(t: Throwable?) = writer.logException(t)
    @JvmStatic fun logException(t: Throwable?, message: String?) = writer.logException(t, message)
    @JvmStatic fun logThrowable(message: String?) = writer.logThrowable(message)
    @JvmStatic fun logThrowable(t: Throwable?) = writer.logThrowable(t)
    @JvmStatic fun logThrowable(t: Throwable?, message: String?) = writer.logThrowable(t, message)
    @JvmStatic fun exception(message: String?) = writer.exception(message)
    @JvmStatic fun exception(t: Throwable?) = writer.exception(t)
    @JvmStatic fun exception(t: Throwable?, message: String?) = writer.exception(t, message)
}
