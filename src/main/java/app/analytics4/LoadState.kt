package app.analytics4

/** A named load state with its position (app.expandable.Licenses.NONE_STATE / PENDING_STATE). */
class LoadState(val name: String, val ordinal: Int) {
    override fun toString(): String = name
}
