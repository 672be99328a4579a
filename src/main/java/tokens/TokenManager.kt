package tokens

import javax.inject.Inject

/**
 * Injected into MsalActivity, which calls nothing on it; the decompiled code keeps no members.
 */
class TokenManager @Inject constructor()
