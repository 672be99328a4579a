package app.pool

/**
 * Every instance compares equal to every other.
 */
class IndexConstants : Comparable<IndexConstants> {

    override fun compareTo(other: IndexConstants): Int = 0

    companion object {
        @JvmField
        val NO_INDEX: Int = 0

        init {
            // Loads the thread-local pool together with this class
            NO_SLOT
        }
    }
}
