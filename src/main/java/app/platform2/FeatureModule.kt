/*
 * Injectable class with an empty constructor, no fields and no behavior.
 */
package app.platform2

import javax.inject.Inject

class FeatureModule @Inject constructor()
