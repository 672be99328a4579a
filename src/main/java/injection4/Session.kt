/*
 * A memberless class that the injector builds through its empty constructor.
 */
package injection4

import javax.inject.Inject

class Session @Inject constructor() {
}
