package logging

/** Logs a message at error level (used as `logE(e.message)`). */
fun logE(message: String?) = Logger.e(message)
