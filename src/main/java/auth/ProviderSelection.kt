/*
 * Injectable holder for a ProviderParser and a ProviderDefaults that adds no logic.
 */
package auth

import javax.inject.Inject

class ProviderSelection @Inject constructor(
    val parser: ProviderParser,
    val defaults: ProviderDefaults
)
