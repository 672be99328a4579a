package sequences

/**
 * Keeps the elements that pass the predicate and skips those that fail it.
 */
class FilteringSequence<T>(
    private val sequence: Sequence<T>,
    private val predicate: (T) -> Boolean
) : Sequence<T> {

    override fun iterator(): Iterator<T> = FilteringIterator()

    private inner class FilteringIterator : Iterator<T> {

        private val iterator = sequence.iterator()
        // The state goes back to -1 after each next(), so the source is read once per element.
        // Once it is 0 nothing resets it, so the iterator stays finished.
        private var state = -1 // -1 for unknown, 0 for done, 1 for continue
        private var nextItem: T? = null

        // reads up to the next element passing the predicate; the sequence ends with the source
        private fun computeNext() {
            while (iterator.hasNext()) {
                val next = iterator.next()
                if (predicate(next)) {
                    state = 1
                    nextItem = next
                    return
                }
            }
            state = 0
        }

        // compute the next element in case it hasn't been done yet
        override fun hasNext(): Boolean {
            if (state == -1) computeNext()
            return state == 1
        }

        // The cast is unchecked because nextItem is nullable. This lets a null element of a
        // nullable T pass through unchanged.
        @Suppress("UNCHECKED_CAST")
        override fun next(): T {
            if (state == -1) computeNext()
            if (state == 0) throw NoSuchElementException()
            val result = nextItem
            // Clearing the slot drops the reference to the element just returned.
            nextItem = null
            state = -1
            return result as T
        }
    }
}
