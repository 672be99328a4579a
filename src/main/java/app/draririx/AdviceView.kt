/*
 * Declares the advice screen as a snooze option host driven by AdvicePresenter.
 */
package app.draririx

import host.SnoozeOptionHost

interface AdviceView : SnoozeOptionHost<AdvicePresenter>
