/*
 * View contract for the meeting detail screen, adding nothing beyond ProgressViewContract bound to
 * MeetingDetailPresenter.
 */
package ui.meeting

import app.mvp.base.ProgressViewContract

interface MeetingDetailPresenterProvider : ProgressViewContract<MeetingDetailPresenter>
