package formatting

/** One-line address, as [AddressFormatter.format] (the place details screen's top-level form). */
fun formatAddress(street: String?, postalCode: String?, city: String?, country: String?): String =
    AddressFormatter.format(street, postalCode, city, country)
