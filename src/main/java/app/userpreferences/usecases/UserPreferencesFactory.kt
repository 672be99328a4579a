/*
 * Empty class whose only member is an injectable no-argument constructor.
 */
package app.userpreferences.usecases

import javax.inject.Inject

class UserPreferencesFactory @Inject constructor()
