/*
 * Exposes the constructor-injected PlusEscaper as the read-only supplierMapper property.
 */
package app.mapping.trip

import app.mapper.PlusEscaper
import javax.inject.Inject

class SupplierMapperHolder @Inject constructor(val supplierMapper: PlusEscaper)
