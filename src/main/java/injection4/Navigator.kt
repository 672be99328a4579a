/*
 * Holds no state; the injector can create it through its empty constructor.
 */
package injection4

import javax.inject.Inject

class Navigator @Inject constructor() {
}
