/*
 * Empty class that the injector can build through its no-argument constructor.
 */
package injection4

import javax.inject.Inject

class Analytics @Inject constructor() {
}
