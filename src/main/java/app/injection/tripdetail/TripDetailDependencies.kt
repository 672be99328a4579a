/*
 * An injectable class with no constructor arguments and no members.
 */
package app.injection.tripdetail

import javax.inject.Inject

class TripDetailDependencies @Inject constructor(
)
