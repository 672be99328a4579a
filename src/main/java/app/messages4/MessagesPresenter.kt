package app.messages4

import host.SnoozeOptionHost

/**
 * Contract of the message list screen (MessagesActivity), with MessagesView as its presenter.
 */
interface MessagesPresenter : SnoozeOptionHost<MessagesView>
