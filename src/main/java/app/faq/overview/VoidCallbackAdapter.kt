/*
 * Wraps a no-argument action; invoking the adapter runs that action once.
 */
package app.faq.overview

class VoidCallbackAdapter(private val action: () -> Unit) : () -> Unit {

    override fun invoke() {
        action()
    }
}
