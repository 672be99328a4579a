package app.binding2

/** The merged click listener of the detail screens (kind, host, payload), under the name the trip editor imports. */
typealias ClickHandler = app.clicklisteners.ActionClickListener
