package binding

/**
 * The contact overview's binding (layout activity_contact_overview) is the decompiled
 * [app.binding.ContactListBinding]: same views in the same constructor order (root, contact card,
 * logo list, question container, question list); the overview's names for them are extension
 * properties next to its screen (com.ixsatix.travel.mobileui.contact.multi).
 */
typealias ActivityContactOverviewBinding = app.binding.ContactListBinding
