/*
 * Immutable supplier record holding an id, name, logo URL, optional description, nested contact
 * details and a list of question strings.
 */
package supplier

data class ContactSupplierApplicationModel(
    val id: Int,
    val name: String,
    val logoUrl: String,
    val description: String?,
    val contactInfo: ContactInfo,
    val questions: List<String>
) {
    data class ContactInfo(
        val countryCode: String,
        val deepLink: String?,
        val afterHoursText: String?,
        val phone: String?,
        val phoneAfterHours: String?,
        val mail: String?,
        val website: String?,
        val notes: String?
    ) {
        /**
         * Spells out the fields by hand in place of the generated toString, so any field added to
         * ContactInfo must also be added here to appear.
         */
        override fun toString(): String =
            "ContactInfo(countryCode=$countryCode, deepLink=$deepLink, afterHoursText=$afterHoursText" +
                ", phone=$phone, phoneAfterHours=$phoneAfterHours, mail=$mail, website=$website" + "" + "$notes)"
    }
}
