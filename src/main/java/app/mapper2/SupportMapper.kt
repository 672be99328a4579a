/*
 * An injectable class with no members, fields or behaviour.
 */
package app.mapper2

import javax.inject.Inject

class SupportMapper @Inject constructor() {
}
