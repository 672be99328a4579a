package placemodel

/** Facts shown about a place. */
object PlaceInfo {
    /** Whose content (photos) the place screen shows, and so which attribution it must show. */
    enum class Copyright { Google, None }
}
