/*
 * Presenter contract for the meeting detail screen, adding nothing to PresenterContract.
 */
package ui.meeting

import app.mvp.base.PresenterContract

interface MeetingDetailPresenter : PresenterContract
