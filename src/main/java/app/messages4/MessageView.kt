/*
 * Declares MessageView as a BasePresenter with no members of its own.
 */
package app.messages4

import host.BasePresenter

interface MessageView : BasePresenter
