/*
 * Injectable settings class with an empty constructor and no members.
 */
package settings

import javax.inject.Inject

class DefaultSettings @Inject constructor()
