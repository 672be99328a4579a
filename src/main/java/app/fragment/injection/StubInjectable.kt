/*
 * Empty class that can be built through its @Inject constructor.
 */
package app.fragment.injection

import javax.inject.Inject

class StubInjectable @Inject constructor() {
}
