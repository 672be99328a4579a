/*
 * Narrows stored suppliers to the requested country and language and converts each one to a
 * ContactSupplier. Both codes are matched without regard to case. Suppliers with no contact entry
 * for the country are dropped. A matching supplier whose questions are all in other languages is
 * still kept, with an empty question list.
 */
package app.contact

import com.ixsatix.travel.enterprise.model.ContactSupplierEnterpriseModel
import supplier.ContactSupplier
import kotlin.jvm.internal.Lambda

class FilterSuppliersByParamsFunction(private val useCase: GetContactSuppliersUseCase, private val params: GetContactSuppliersUseCase.Params) : Lambda<List<ContactSupplier>>(1), Function1<List<ContactSupplierEnterpriseModel>, List<ContactSupplier>> {
    override operator fun invoke(suppliers: List<ContactSupplierEnterpriseModel>) : List<ContactSupplier> {
        return suppliers.mapNotNull { model ->
            // Keep only the contact info for the requested country and the questions in the requested language.
            val filtered = model.copy(
                    contactInfo = model.contactInfo.filter { it.countryCode.equals(params.countryCode, ignoreCase = true) },
                    questions = model.questions.filter { it.language.equals(params.languageCode, ignoreCase = true) }
            )
            // Returning null makes mapNotNull skip the supplier, so the result can be empty even
            // when suppliers exist.
            if (filtered.contactInfo.isEmpty()) {
                null
            } else {
                // Several entries can match, such as US and us for a request of us; only the first
                // in stored order is mapped.
                val info = filtered.contactInfo.first()
                ContactSupplier(
                        filtered.id,
                        filtered.name,
                        filtered.logoUrl,
                        filtered.description,
                        supplier.ContactSupplierApplicationModel.ContactInfo(
                                info.countryCode,
                                info.deepLink,
                                info.afterHoursText,
                                info.phone,
                                info.phoneAfterHours,
                                info.mail,
                                info.website,
                                info.chatBot
                        ),
                        filtered.questions.map { it.question }
                )
            }
        }
    }
}
