/*
 * Declares MessagePresenter as a SnoozeOptionHost bound to MessageView, with no members.
 */
package app.messages4

import host.SnoozeOptionHost

interface MessagePresenter : SnoozeOptionHost<MessageView>
