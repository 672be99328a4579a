/*
 * Turns a contact response into a list of supplier models, keeping only suppliers and nested
 * entries that pass field checks and silently dropping the rest. map simply delegates to
 * toContactSuppliers, which walks the suppliers, then each supplier's contact infos and questions,
 * building a fresh list at every level. The outer result is null only when the response has no
 * contact or no suppliers list. An empty suppliers list yields an empty list.
 */
package app.contacts

import com.ixsatix.travel.enterprise.model.ContactSupplierEnterpriseModel
import com.ixsatix.travel.enterprise.model.ContactSupplierEnterpriseModel.ContactInfo
import app.contacts2.ContactResponseModel
import javax.inject.Inject
import mapping2.Mapper

class ContactSupplierMapper @Inject constructor() : Mapper<ContactResponseModel,
    ArrayList<ContactSupplierEnterpriseModel>?> {

    override fun map(remoteModel: ContactResponseModel): ArrayList<ContactSupplierEnterpriseModel>? =
        toContactSuppliers(remoteModel)

    fun toContactSuppliers(remoteModel: ContactResponseModel)
            : ArrayList<ContactSupplierEnterpriseModel>? {
        // A null contact and a null suppliers list both end here as null, so callers can tell a
        // list that was never sent apart from an empty one.
        val suppliersRemoteModels = remoteModel.contact?.suppliers
        val suppliersEnterpriseModels: ArrayList<ContactSupplierEnterpriseModel>? =
            if (suppliersRemoteModels != null) {
                ArrayList()
            } else null

        suppliersRemoteModels?.forEach {
            val id = it?.id

            // A supplier is kept only with an id, a non-empty name, a non-empty logo URL and a
            // non-empty contact info list; description and questions are optional. For example,
            // three suppliers where one has an empty name give a two-element result.
            val model: ContactSupplierEnterpriseModel? = if (it != null &&
                id != null &&
                !it.name.isNullOrEmpty() &&
                !it.logoUrl.isNullOrEmpty() &&
                !it.contactInfo.isNullOrEmpty()) {

                val contactInfosRemoteModels = it.contactInfo
                // Because contactInfo was checked non-empty above, this list is always created
                // here, which is what makes the later casts to a non-null list hold.
                val contactInfosEnterpriseModels: ArrayList<ContactInfo>? =
                    if (contactInfosRemoteModels != null) {
                        ArrayList()
                    } else null
                contactInfosRemoteModels?.forEach { contactInfoRemoteModel ->
                    var model: ContactInfo? = null

                    // officeLocation (the country code) is the only required field. Every other
                    // contact field is passed through even when null.
                    if (contactInfoRemoteModel != null &&
                        !contactInfoRemoteModel.officeLocation.isNullOrEmpty()) {
                        val afterHoursText = contactInfoRemoteModel.afterHoursText
                        val deepLink = contactInfoRemoteModel.deepLink
                        val officeLocation = contactInfoRemoteModel.officeLocation
                        val phone = contactInfoRemoteModel.phone
                        val phoneAfterHours = contactInfoRemoteModel.phoneAfterHours
                        val mail = contactInfoRemoteModel.mail
                        val website = contactInfoRemoteModel.website
                        val chatBot = contactInfoRemoteModel.chatBot
                        model = ContactInfo(
                            officeLocation,
                            deepLink,
                            afterHoursText,
                            phone,
                            phoneAfterHours,
                            mail,
                            website,
                            chatBot)
                    }

                    // Entries without an office location are skipped, so a supplier whose contact
                    // infos all lack one is still kept, with an empty contact info list.
                    if (model != null) {
                        (contactInfosEnterpriseModels as ArrayList<ContactInfo>).add(model)
                    }
                }

                val questionsRemoteModels = it.questions
                // A missing questions list becomes an empty list rather than null, and each
                // question needs both a non-empty language and non-empty text to survive.
                val questionsEnterpriseModels: List<ContactSupplierEnterpriseModel.Question> =
                    questionsRemoteModels?.let {
                        val questionsEnterpriseModels = ArrayList<ContactSupplierEnterpriseModel.Question>()
                        questionsRemoteModels.forEach { questionRemoteModel ->
                            var model: ContactSupplierEnterpriseModel.Question? = null

                            if (questionRemoteModel != null &&
                                !questionRemoteModel.language.isNullOrEmpty() &&
                                !questionRemoteModel.question.isNullOrEmpty()) {
                                val language = questionRemoteModel.language
                                val question = questionRemoteModel.question
                                model = ContactSupplierEnterpriseModel.Question(language, question)
                            }

                            if (model != null) {
                                questionsEnterpriseModels.add(model)
                            }
                        }
                        questionsEnterpriseModels
                    } ?: emptyList()

                ContactSupplierEnterpriseModel(
                    id = id,
                    name = it.name,
                    logoUrl = it.logoUrl,
                    description = it.description,
                    contactInfo = contactInfosEnterpriseModels as List<ContactInfo>,
                    questions = questionsEnterpriseModels)
            } else null

            // Rejected suppliers produce a null model and are not added, so the output can be
            // shorter than the input but never contains nulls.
            suppliersEnterpriseModels?.let { list ->
                if (model != null) {
                    list.add(model)
                }
            }
        }

        return suppliersEnterpriseModels
    }
}
