/*
 * Empty class with no members that the injector constructs without any arguments.
 */
package injection4

import javax.inject.Inject

class Repository @Inject constructor() {
}
