package mobileui.mapper

import javax.inject.Inject

/**
 * Has no members, like [SimpleMapper]; injection only yields an empty instance (held by
 * app.session.SessionHolder).
 */
class SharedPreferencesHelper @Inject constructor()
