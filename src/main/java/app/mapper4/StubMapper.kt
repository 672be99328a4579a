/*
 * Declares an injectable mapper class with no members or behaviour.
 */
package app.mapper4

import javax.inject.Inject

class StubMapper @Inject constructor() {}
