/*
 * Turns a list of suppliers into the country codes of all their contact entries, with each code
 * kept once in first-seen order.
 */
package app.contact

import com.ixsatix.travel.enterprise.model.ContactSupplierEnterpriseModel
import kotlin.jvm.internal.Lambda

object CountryCodeMapper : Lambda<List<String>>(1), Function1<List<ContactSupplierEnterpriseModel>, List<String>> {
    override operator fun invoke(suppliers: List<ContactSupplierEnterpriseModel>): List<String> {
        return suppliers
                .flatMap { supplier -> supplier.contactInfo.map { it.countryCode } }
                .distinct()
    }
}
