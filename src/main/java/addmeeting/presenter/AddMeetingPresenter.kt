/*
 * Add-meeting presenter contract; it declares nothing beyond BasePresenter.
 */
package addmeeting.presenter

import host.BasePresenter

interface AddMeetingPresenter : BasePresenter
