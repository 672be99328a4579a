package app.accessibility

/** Announces the view's click action with the given label (e.g. "Enable notifications"). */
typealias ClickActionDelegate = ContentDescriptionDelegate
