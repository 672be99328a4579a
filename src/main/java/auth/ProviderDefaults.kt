/*
 * Empty injectable class with no members, taken as a dependency by ProviderSelection.
 */
package auth

import javax.inject.Inject

class ProviderDefaults @Inject constructor()
