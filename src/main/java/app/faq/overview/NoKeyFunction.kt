/*
 * Returns null for any item passed in, so no key results.
 */
package app.faq.overview

object NoKeyFunction : (Any?) -> Any? {

    override fun invoke(item: Any?): Any? {
        return null
    }
}
