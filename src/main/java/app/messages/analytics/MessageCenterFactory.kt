/*
 * Declares an empty, constructor-injectable class with no state or behaviour.
 */
package app.messages.analytics

import javax.inject.Inject

class MessageCenterFactory @Inject constructor()
