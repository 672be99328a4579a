/*
 * Returns keyFunction of the item at an Int index; other types throw.
 */
package app.faq.overview

class ItemLookup(val keyFunction: (Any) -> Any?, private val items: List<Any>) : (Any?) -> Any? {

    override fun invoke(index: Any?): Any? {
        return items[index as Int].let(keyFunction)
    }
}
