package app.messages4

import host.BasePresenter

/**
 * Presenter type of the message list screen. It adds no members to BasePresenter.
 */
interface MessagesView : BasePresenter
