/*
 * Turns a loaded list of contact suppliers into presentation models stored on the presenter, then
 * fills the activity's two lists: a logo grid and one flat list of every supplier's questions.
 * Each shown logo and question is tracked as one analytics event. Only after both lists are bound
 * does a preselected id open that contact's card through the presenter. On failure the error is
 * logged and the generic error dialog is shown. The presenter's view and the activity's binding
 * are cast to LorvaLorActivity and ContactListBinding, so any other type throws.
 */
package app.lorvalor

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ContactListBinding
import app.contact2.ActivityFinishCallback
import app.timeline4.TimelineEvent
import com.ixsatix.travel.mobileui.contact.multi.LorvaLorActivity
import com.ixsatix.travel.mobileui.contact.multi.LogoAdapter
import com.ixsatix.travel.mobileui.contact.multi.LogoClickHandler
import com.ixsatix.travel.mobileui.contact.multi.QuestionAdapter
import com.ixsatix.travel.mobileui.contact.multi.QuestionClickHandler
import contact.ContactPresentationModel
import logging.Logger
import observers.SingleObserver
import supplier.ContactSupplier

/**
 * A null selectedId means no card is opened once loading succeeds.
 */
class ContactsLoadObserver(val presenter: LorvaLorPresenterImpl, val selectedId: Int?) :
        SingleObserver<List<ContactSupplier>>() {

    override fun onSuccess(contactSuppliers: List<ContactSupplier>) {
        // Each supplier maps to exactly one model that carries the supplier's id, in the same
        // order, so showContactCard can later find it by id.
        presenter.contacts =
                contactSuppliers.map { contacts ->
                    val data =  contacts
                    val logo = ContactPresentationModel.ContactLogo(data.id, data.name, data.logo)
                    val details = data.details
                    val contactInfo = ContactPresentationModel.ContactInfo(
                        data.id,
                        data.name,
                        data.description,
                        details.deepLink,
                        details.afterHoursText,
                        details.phone,
                        details.phoneAfterHours,
                        details.mail,
                        details.website,
                        details.chatBot
                    )
                    // One Question per question string; each copies the supplier's id and name so
                    // the click and the analytics event can name the supplier.
                    val questions = mutableListOf<ContactPresentationModel.Question>()
                    data.questions.forEach { question ->
                        questions.add(ContactPresentationModel.Question(data.id, question, data.name))
                    }

                    ContactPresentationModel(data.id, logo, contactInfo, questions)
                }

        // GridLayoutManager with span count 2 and HORIZONTAL orientation lays the logos out in two
        // rows that scroll sideways.
        presenter.contacts.map { contact -> contact.logo }.also { logos ->
            (presenter.view as LorvaLorActivity).run {
                (binding as ContactListBinding).list.layoutManager =
                        GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false)
                (binding as ContactListBinding).list.adapter = LogoAdapter(logos, LogoClickHandler(this))
                logos.forEach { logo ->
                    analytics.track(TimelineEvent.Backup.ContactLogoShown(eventSource, logo.name))
                }
            }
        }

        // flatten keeps supplier order: suppliers with 2 and 3 questions give 5 rows, the first
        // supplier's two first.
        presenter.contacts.map { contact -> contact.questions }.flatten().also { questions ->
            (presenter.view as LorvaLorActivity).run {
                (binding as ContactListBinding).questionList.layoutManager =
                        LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                // The adapter is stored on the activity as well as being set on the question list.
                questionAdapter = QuestionAdapter(questions, QuestionClickHandler(this))
                (binding as ContactListBinding).questionList.adapter = questionAdapter
                questions.forEach { question ->
                    analytics.track(TimelineEvent.Backup.ContactQuestionShown(question.text, eventSource, question.supplierName))
                }
            }
        }

        // Must run after presenter.contacts is assigned, since showContactCard searches that list;
        // an id with no match does nothing.
        selectedId?.let { presenter.showContactCard(it) }
    }

    override fun onError(e: Throwable) {
        // A load failure is logged and the generic error dialog is shown; its OK closes the screen.
        Logger.error("LorvaLorPresenter - onError() called with: e = [$e]")
        (presenter.view as LorvaLorActivity).run {
            errorDialog.showGenericError(this, ActivityFinishCallback(this))
        }
    }
}
