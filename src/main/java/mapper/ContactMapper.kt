package mapper

import contact.ContactPresentationModel
import supplier.ContactSupplier
import javax.inject.Inject

/**
 * Maps a contact supplier to the contact overview's presentation model: its logo, its contact
 * channels (the chat-bot link is the contact info's last field) and one question row per question,
 * each keeping the supplier's id and name. The overview's load observer (app.lorvalor
 * ContactsLoadObserver) does the same mapping inline.
 */
class ContactMapper @Inject constructor() {

    fun map(supplier: ContactSupplier): ContactPresentationModel {
        val details = supplier.contactInfo
        return ContactPresentationModel(
            supplier.id,
            ContactPresentationModel.ContactLogo(supplier.id, supplier.name, supplier.logoUrl),
            ContactPresentationModel.ContactInfo(
                supplier.id,
                supplier.name,
                supplier.description,
                details.deepLink,
                details.afterHoursText,
                details.phone,
                details.phoneAfterHours,
                details.mail,
                details.website,
                details.notes
            ),
            supplier.questions.map { ContactPresentationModel.Question(supplier.id, it, supplier.name) }
        )
    }
}
