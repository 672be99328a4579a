package logging

/** Logs failures; same output as [Logger]. */
typealias ErrorLogger = Logger
