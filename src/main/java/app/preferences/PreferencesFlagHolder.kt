/*
 * Pairs an enabled flag with a PreferencesHelper as read-only properties.
 */
package app.preferences

import com.ixsatix.travel.enterprise.repository.sharedPreferences.PreferencesHelper

class PreferencesFlagHolder(val enabled: Boolean,
                            val preferencesHelper: PreferencesHelper)
