package supplier

/** The name the contact use cases and observers give the supplier application model. */
typealias ContactSupplier = ContactSupplierApplicationModel
