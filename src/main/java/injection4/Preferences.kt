/*
 * Stateless empty class that the injector provides through its no-argument constructor.
 */
package injection4

import javax.inject.Inject

class Preferences @Inject constructor() {
}
