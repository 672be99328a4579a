/*
 * An empty class the injector can create directly through its no-argument constructor.
 */
package injection4

import javax.inject.Inject

class NetworkClient @Inject constructor() {
}
