/*
 * Exposes an injected PreferencesHelper as a read-only property.
 */
package app.preferences

import com.ixsatix.travel.enterprise.repository.sharedPreferences.PreferencesHelper

import javax.inject.Inject

class PreferencesHolder @Inject constructor(val preferencesHelper: PreferencesHelper)
