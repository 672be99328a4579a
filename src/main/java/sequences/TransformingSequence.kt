/*
 * Lazily maps each element of the wrapped sequence through transformer as it is read, calling it
 * once per next() and caching nothing.
 */
package sequences

class TransformingSequence<T, R>(
    private val sequence: Sequence<T>,
    private val transformer: (T) -> R
) : Sequence<R> {

    override fun iterator(): Iterator<R> = TransformingIterator()

    private inner class TransformingIterator : Iterator<R> {

        private val iterator: Iterator<T> = sequence.iterator()

        override fun hasNext(): Boolean = iterator.hasNext()

        override fun next(): R = transformer(iterator.next())

    }
}
