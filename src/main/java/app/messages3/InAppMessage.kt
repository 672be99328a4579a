package app.messages3

/** The name the message use cases and screens give to MessageApplicationModel. */
typealias InAppMessage = MessageApplicationModel
