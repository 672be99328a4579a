/*
 * Immutable data holders that group a contact's logo, contact details and questions under one id;
 * as data classes they compare by value.
 */
package contact

data class ContactPresentationModel(val id: Int, val logo:ContactLogo, val contactInfo: ContactInfo, val questions:List<Question>) {

    data class ContactLogo(
        val id: Int,
        val name: String,
        val logoUrl: String
    )

    /**
     * Each channel field is nullable, so any channel may be absent.
     */
    data class ContactInfo(
        val id: Int,
        val name: String,
        val description: String?,
        val deepLink: String?,
        val afterHoursText: String?,
        val phone: String?,
        val phoneAfterHours: String?,
        val mail: String?,
        val website: String?,
        val chatBot: String?
    )

    data class Question(
        val id: Int,
        val question: String,
        val supplier: String
    )
}
