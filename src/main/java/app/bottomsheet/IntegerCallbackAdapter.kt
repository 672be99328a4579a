package app.bottomsheet

/**
 * Forwards the given integer to [callback].
 */
class IntegerCallbackAdapter(private val callback: (Int) -> Unit) : (Int) -> Unit {

    /**
     * Adds no behavior; the integer reaches callback unchanged.
     */
    override fun invoke(integer: Int) {
        callback(integer)
    }
}
