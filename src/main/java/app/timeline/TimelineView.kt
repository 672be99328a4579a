/*
 * Timeline view contract that adds nothing beyond BasePresenter.
 */
package app.timeline

import host.BasePresenter

interface TimelineView : BasePresenter
