package timelineitems

/** A timeline card with link buttons; the screen opens a tapped button's action (TimelineActivity.openAction). */
sealed class ActionItem {
    data class Button(val title: String, val action: Action) : ActionItem() {
        sealed class Action {
            /** Opens another app (package name or link). */
            data class OpenApp(val target: String) : Action()
            /** Opens a screen of this app, given as its deep link. */
            data class Internal(val destination: String) : Action()
            /** Opens a web page in the in-app browser. */
            data class OpenUrl(val url: String) : Action()
        }
    }
}
