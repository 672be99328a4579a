/*
 * Handles a question tap: the presenter shows the contact card for that position, then
 * QuestionButtonTapped is tracked with the question and the supplier. The cast requires a
 * LorvaLorPresenterImpl.
 */
package com.ixsatix.travel.mobileui.contact.multi

import app.lorvalor.LorvaLorPresenterImpl
import app.timeline4.TimelineEvent

class QuestionClickHandler(
    private val activity: LorvaLorActivity
) : QuestionAdapter.QuestionClickListener {

    override fun onQuestionClicked(position: Int, question: String, supplier: String) {
        (activity.lorvaLorPresenter as LorvaLorPresenterImpl).showContactCard(position)
        activity.getTracker().track(TimelineEvent.Backup.QuestionButtonTapped(question, activity.eventSource, supplier))
    }
}
