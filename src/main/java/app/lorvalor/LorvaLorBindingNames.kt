package app.lorvalor

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.ContactListBinding
import binding.ViewContactCardBinding

/* The contact overview presenter's names for the screen's and the contact card's views. */
internal val ContactListBinding.questionList: RecyclerView get() = secondList
internal val ViewContactCardBinding.nameText: TextView get() = nameTextView
internal val ViewContactCardBinding.descriptionText: TextView get() = descriptionTextView

/* The contact observer's names for the supplier and question fields. */
internal val supplier.ContactSupplierApplicationModel.logo: String get() = logoUrl
internal val supplier.ContactSupplierApplicationModel.details: supplier.ContactSupplierApplicationModel.ContactInfo
    get() = contactInfo
/** The supplier's chat-bot link, kept in the contact info's last field. */
internal val supplier.ContactSupplierApplicationModel.ContactInfo.chatBot: String? get() = notes
internal val contact.ContactPresentationModel.Question.text: String get() = question
internal val contact.ContactPresentationModel.Question.supplierName: String get() = supplier
