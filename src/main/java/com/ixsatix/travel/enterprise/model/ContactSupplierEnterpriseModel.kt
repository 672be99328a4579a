/*
 * Immutable supplier record whose nested ContactInfo and Question types hold its contact entries
 * and questions, all compared by value as data classes.
 */
package com.ixsatix.travel.enterprise.model

data class ContactSupplierEnterpriseModel(
    val id: Int,
    val name: String,
    val logoUrl: String,
    val description: String?,
    val contactInfo: List<ContactInfo>,
    val questions: List<Question>
) {
    /**
     * Every field except countryCode is nullable, so callers must handle any channel being absent.
     */
    data class ContactInfo(
        val countryCode: String,
        val deepLink: String?,
        val afterHoursText: String?,
        val phone: String?,
        val phoneAfterHours: String?,
        val mail: String?,
        val website: String?,
        val chatBot: String?
    )

    data class Question(val language: String, val question: String)
}
