/*
 * Gson-mapped contact response, holding an optional contact section and an emergency string. The
 * contact section lists suppliers, and each supplier carries its own contact channels and
 * language-tagged questions. Every property and every list element is nullable, so a key absent
 * from the JSON, or a null array entry, reaches callers as null instead of failing the parse.
 */
package app.contacts2

import com.google.gson.annotations.SerializedName

data class ContactResponseModel(

        @SerializedName("contact")
        val contact: Contact?,
        @SerializedName("emergency")
        val emergency: String?) {

    /**
     * Wrapper around the supplier list. The list itself may be null, and so may any element in it.
     */
    data class Contact(

            @SerializedName("suppliers")
            val suppliers: List<Supplier?>?) {

        /**
         * One supplier. Both contactInfo and questions can be null or can contain null entries, so
         * readers must check each level.
         */
        data class Supplier(

                @SerializedName("id")
                val id: Int?,
                @SerializedName("name")
                val name: String?,
                @SerializedName("logoUrl")
                val logoUrl: String?,
                @SerializedName("description")
                val description: String?,
                @SerializedName("contactInfo")
                val contactInfo: List<ContactInfo?>?,
                @SerializedName("questions")
                val questions: List<Question?>?) {

            /**
             * One set of ways to reach a supplier, with separate phone and text fields for
             * after-hours contact.
             */
            data class ContactInfo(

                    @SerializedName("officeLocation")
                    val officeLocation: String?,
                    @SerializedName("deepLink")
                    val deepLink: String?,
                    @SerializedName("afterHoursText")
                    val afterHoursText: String?,
                    @SerializedName("phone")
                    val phone: String?,
                    @SerializedName("phoneAfterHours")
                    val phoneAfterHours: String?,
                    @SerializedName("mail")
                    val mail: String?,
                    @SerializedName("website")
                    val website: String?,
                    @SerializedName("chatBot")
                    val chatBot: String?)

            /**
             * A question text paired with the language it is written in.
             */
            data class Question(

                    @SerializedName("language")
                    val language: String?,
                    @SerializedName("question")
                    val question: String?)

        }

    }

}
