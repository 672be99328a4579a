/*
 * Receives the outcome of the save that AddMeetingPresenterImpl.saveMeeting starts, and tells the
 * presenter's view whether the meeting was saved.
 */
package addmeeting.presenter

import io.reactivex.observers.DisposableCompletableObserver

class AddMeetingCompleteObserver(private val presenter: AddMeetingPresenterImpl) : DisposableCompletableObserver() {

    override fun onComplete() {
        presenter.view.onMeetingSaved()
    }

    override fun onError(e: Throwable) {
        presenter.view.showSaveError()
    }
}
