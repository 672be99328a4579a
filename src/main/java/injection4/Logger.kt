/*
 * An empty class the injector builds with its parameterless constructor.
 */
package injection4

import javax.inject.Inject

class Logger @Inject constructor() {
}
