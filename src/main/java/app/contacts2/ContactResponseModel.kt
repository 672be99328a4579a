package app.contacts2

import ap.c

/**
 * Every property and every list element is nullable, so callers must check each level: contact,
 * suppliers, each supplier and each of its entries.
 */
data class ContactResponseModel(

        @c("contact")
        val contact: Contact?,
        @c("emergency")
        val emergency: String?) {

    data class Contact(

            @c("suppliers")
            val suppliers: List<Supplier?>?) {

        /**
         * The id is nullable as well, so it is not a guaranteed key for a supplier.
         */
        data class Supplier(

                @c("id")
                val id: Int?,
                @c("name")
                val name: String?,
                @c("logoUrl")
                val logoUrl: String?,
                @c("description")
                val description: String?,
                @c("contactInfo")
                val contactInfo: List<ContactInfo?>?,
                @c("questions")
                val questions: List<Question?>?) {

            /**
             * One supplier can list several contact entries, and any field within an entry may be
             * absent.
             */
            data class ContactInfo(

                    @c("officeLocation")
                    val officeLocation: String?,
                    @c("deepLink")
                    val deepLink: String?,
                    @c("afterHoursText")
                    val afterHoursText: String?,
                    @c("phone")
                    val phone: String?,
                    @c("phoneAfterHours")
                    val phoneAfterHours: String?,
                    @c("mail")
                    val mail: String?,
                    @c("website")
                    val website: String?,
                    @c("chatBot")
                    val chatBot: String?)

            data class Question(

                    @c("language")
                    val language: String?,
                    @c("question")
                    val question: String?)

        }

    }

}
