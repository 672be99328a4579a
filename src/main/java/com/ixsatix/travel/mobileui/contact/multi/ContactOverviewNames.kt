/*
 * Gives the contact overview readable names for the binding's generic views; each property just
 * returns the matching binding field, so the card, both lists and the container stay owned by the
 * binding.
 */
package com.ixsatix.travel.mobileui.contact.multi

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.ContactListBinding

/* The contact overview's names for the views of its binding (ContactListBinding). */
internal val ContactListBinding.contactCardView: ContactCardView get() = contactCard
internal val ContactListBinding.logosRecyclerView: RecyclerView get() = list
internal val ContactListBinding.questionContainer: ConstraintLayout get() = container
internal val ContactListBinding.questionsRecyclerView: RecyclerView get() = secondList
