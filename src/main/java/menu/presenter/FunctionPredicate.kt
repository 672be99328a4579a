/*
 * Wraps a Kotlin lambda as a java.util.function.Predicate so it can be passed to removeIf.
 */
package menu.presenter

import app.trips.links.LinkAction
import java.util.function.Predicate

internal class FunctionPredicate(private val condition: (LinkAction) -> Boolean) :
    Predicate<LinkAction> {

    override fun test(t: LinkAction): Boolean {
        return condition(t)
    }
}
