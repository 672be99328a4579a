/*
 * Sends log lines to logcat under the writer's tag, with every public method forwarding to one
 * private write at a fixed level. Throwable-only overloads use the throwable's message as the
 * text, so the line shows that message and then the stack trace. A null throwable with no message
 * prints the literal text "null".
 */
package logging

import android.util.Log

/**
 * Writes the app's log lines under one tag to logcat. The method names are the ones the app's
 * callers use: log/debug/logDebug/logMessage/d at debug level, i/important at info level,
 * warn/warning at warn level and error/e/logError/logException/logThrowable/exception at error level.
 * Each takes a message, a throwable, or both.
 */
class LogWriter(val tag: String) {

    /**
     * Builds the text from whichever parts are present: the message alone, the stack trace alone,
     * or the message, a newline and then the trace. For example, write(Log.WARN, "retry", e)
     * prints "retry", a line break and e's trace.
     */
    private fun write(priority: Int, message: String?, t: Throwable?) {
        val text = when {
            // With no throwable, a null message becomes "null" so println is never handed null.
            t == null -> message ?: "null"
            // A throwable whose own message is null prints its trace alone.
            message == null -> Log.getStackTraceString(t)
            else -> message + "\n" + Log.getStackTraceString(t)
        }
        // The priority is passed as a number, so this one call serves every level.
        Log.println(priority, tag, text)
    }

    fun log(message: String?) = write(Log.DEBUG, message, null)
    /**
     * Passing t?.message puts the exception's message above its own trace.
     */
    fun log(t: Throwable?) = write(Log.DEBUG, t?.message, t)
    /**
     * An explicit message replaces the throwable's own message, and the trace still follows.
     */
    fun log(t: Throwable?, message: String?) = write(Log.DEBUG, message, t)
    fun debug(message: String?) = write(Log.DEBUG, message, null)
    fun debug(t: Throwable?) = write(Log.DEBUG, t?.message, t)
    fun debug(t: Throwable?, message: String?) = write(Log.DEBUG, message, t)
    fun logDebug(message: String?) = write(Log.DEBUG, message, null)
    fun logDebug(t: Throwable?) = write(Log.DEBUG, t?.message, t)
    fun logDebug(t: Throwable?, message: String?) = write(Log.DEBUG, message, t)
    fun logMessage(message: String?) = write(Log.DEBUG, message, null)
    fun logMessage(t: Throwable?) = write(Log.DEBUG, t?.message, t)
    fun logMessage(t: Throwable?, message: String?) = write(Log.DEBUG, message, t)
    fun d(message: String?) = write(Log.DEBUG, message, null)
    fun d(t: Throwable?) = write(Log.DEBUG, t?.message, t)
    fun d(t: Throwable?, message: String?) = write(Log.DEBUG, message, t)
    /**
     * At info level, i and important behave identically.
     */
    fun i(message: String?) = write(Log.INFO, message, null)
    fun i(t: Throwable?) = write(Log.INFO, t?.message, t)
    fun i(t: Throwable?, message: String?) = write(Log.INFO, message, t)
    fun important(message: String?) = write(Log.INFO, message, null)
    fun important(t: Throwable?) = write(Log.INFO, t?.message, t)
    fun important(t: Throwable?, message: String?) = write(Log.INFO, message, t)
    /**
     * At warn level, warn and warning are interchangeable.
     */
    fun warn(message: String?) = write(Log.WARN, message, null)
    fun warn(t: Throwable?) = write(Log.WARN, t?.message, t)
    fun warn(t: Throwable?, message: String?) = write(Log.WARN, message, t)
    fun warning(message: String?) = write(Log.WARN, message, null)
    fun warning(t: Throwable?) = write(Log.WARN, t?.message, t)
    fun warning(t: Throwable?, message: String?) = write(Log.WARN, message, t)
    /**
     * Every method from here to the end writes at Log.ERROR.
     */
    fun error(message: String?) = write(Log.ERROR, message, null)
    fun error(t: Throwable?) = write(Log.ERROR, t?.message, t)
    fun error(t: Throwable?, message: String?) = write(Log.ERROR, message, t)
    fun e(message: String?) = write(Log.ERROR, message, null)
    fun e(t: Throwable?) = write(Log.ERROR, t?.message, t)
    fun e(t: Throwable?, message: String?) = write(Log.ERROR, message, t)
    fun logError(message: String?) = write(Log.ERROR, message, null)
    fun logError(t: Throwable?) = write(Log.ERROR, t?.message, t)
    fun logError(t: Throwable?, message: String?) = write(Log.ERROR, message, t)
    fun logException(message: String?) = write(Log.ERROR, message, null)
    fun logException(t: Throwable?) = write(Log.ERROR, t?.message, t)
    fun logException(t: Throwable?, message: String?) = write(Log.ERROR, message, t)
    fun logThrowable(message: String?) = write(Log.ERROR, message, null)
    fun logThrowable(t: Throwable?) = write(Log.ERROR, t?.message, t)
    fun logThrowable(t: Throwable?, message: String?) = write(Log.ERROR, message, t)
    /**
     * The exception overloads match e, error and logError exactly.
     */
    fun exception(message: String?) = write(Log.ERROR, message, null)
    fun exception(t: Throwable?) = write(Log.ERROR, t?.message, t)
    fun exception(t: Throwable?, message: String?) = write(Log.ERROR, message, t)
}
