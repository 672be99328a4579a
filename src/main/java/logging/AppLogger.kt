package logging

/** Logging entry point of the storage mappers; same output as [Logger]. */
typealias AppLogger = Logger
