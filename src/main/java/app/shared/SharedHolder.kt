/*
 * Holds one global nullable TripNavigationListener, exposed to Java as a static field.
 */
package app.shared

import app.analytics3.TripNavigationListener

object SharedHolder {
    @JvmField var instance: TripNavigationListener? = null
}
