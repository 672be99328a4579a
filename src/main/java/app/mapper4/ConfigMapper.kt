/*
 * Declares an empty injectable mapper with no members or state.
 */
package app.mapper4

import javax.inject.Inject

class ConfigMapper @Inject public constructor()
