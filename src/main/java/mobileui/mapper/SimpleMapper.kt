/*
 * Empty class, injectable with a no-argument constructor and no members.
 */
package mobileui.mapper

import javax.inject.Inject

class SimpleMapper @Inject constructor()
