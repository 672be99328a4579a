/*
 * Exposes the constructor-injected PlusEscaper as the read-only providerMapper property.
 */
package app.mapping.trip

import app.mapper.PlusEscaper
import javax.inject.Inject

class ProviderMapperHolder @Inject constructor(val providerMapper: PlusEscaper)
