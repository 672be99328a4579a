/*
 * An empty class the injector can construct without any arguments.
 */
package app.defaults

import javax.inject.Inject

class TripStateFactory @Inject constructor() {

}
