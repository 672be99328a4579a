/*
 * Declares an empty class that the injector builds with no arguments.
 */
package mobileui.mapper

import javax.inject.Inject

class DefaultMapper @Inject constructor()
