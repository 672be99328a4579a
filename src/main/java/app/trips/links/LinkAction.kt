/*
 * A closed set of link actions in which every case except Custom is a singleton object. Custom
 * carries an icon URL, a label, and an optional punch-out value and URL. A when over LinkAction
 * with no else branch must handle every case.
 */
package app.trips.links

sealed class LinkAction {
    object Help : LinkAction()
    object Phone : LinkAction()
    object Email : LinkAction()
    object Website : LinkAction()
    data class Custom(val iconUrl: String, val label: String, val punchOut: String?, val url: String?) : LinkAction()
    object Chat : LinkAction()
    object Faq : LinkAction()
    object Reschedule : LinkAction()
    object Cancel : LinkAction()
    object Refund : LinkAction()
    object Receipt : LinkAction()
    object Insurance : LinkAction()
    object Map2 : LinkAction()
    object Directions : LinkAction()
    object Booking : LinkAction()
    object Contact : LinkAction()
    object Share : LinkAction()
    object Support : LinkAction()
    object Terms : LinkAction()
    object Privacy : LinkAction()

}
