/*
 * Empty class with an injectable no-argument constructor and no members.
 */
package app.userpreferences.usecases

import javax.inject.Inject

class PreferencesEntryFactory @Inject constructor()
