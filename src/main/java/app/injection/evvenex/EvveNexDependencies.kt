/*
 * An injectable class with no constructor arguments and no members.
 */
package app.injection.evvenex

import javax.inject.Inject

class EvveNexDependencies @Inject constructor(
)
