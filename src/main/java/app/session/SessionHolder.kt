/*
 * Injectable holder that exposes a SharedPreferencesHelper and a SimpleMapper as public
 * properties.
 */
package app.session

import javax.inject.Inject
import mobileui.mapper.SharedPreferencesHelper
import mobileui.mapper.SimpleMapper

class SessionHolder @Inject constructor(
    val repository: SharedPreferencesHelper,
    val logger: SimpleMapper
)
