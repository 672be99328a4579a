/*
 * Holds a TAG taken from this object's simple class name and a mutable sharedInstance that starts
 * null.
 */
package idtoken

import idtoken.l_2

internal object IdTokenConstants {
    val TAG: String? = IdTokenConstants::class.simpleName
    var sharedInstance: l_2? = null
}
