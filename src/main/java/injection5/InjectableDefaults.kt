/*
 * Empty class that can be built through injection; it has no state.
 */
package injection5

import javax.inject.Inject

class InjectableDefaults @Inject constructor() {

}
