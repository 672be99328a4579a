/*
 * Turns provider name strings into DiscoverProvider values.
 */
package auth

import app.config.AppConfigurationModel.Features.Feature.Discover.DiscoverProvider
import javax.inject.Inject

class ProviderParser @Inject constructor() {
    companion object {
        @JvmStatic
        fun parseProviders(providers: List<String>?): List<DiscoverProvider> {
            // Matching ignores case, unknown names are dropped, repeats keep their first position,
            // and null gives an empty list. For example, [Google, x, GOOGLE, alrevia] yields
            // [Google, Alrevia].
            return providers?.mapNotNull {
                when (it.lowercase()) {
                    "cylafen" -> DiscoverProvider.Cylafen
                    "google" -> DiscoverProvider.Google
                    "alrevia" -> DiscoverProvider.Alrevia
                    else -> null
                }
            }?.distinct() ?: emptyList()
        }
    }
}
