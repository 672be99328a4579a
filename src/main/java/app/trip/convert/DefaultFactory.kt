/*
 * Declares an injectable class that has no members, so it holds no state and no behaviour.
 */
package app.trip.convert

import javax.inject.Inject

class DefaultFactory @Inject constructor() {

}
