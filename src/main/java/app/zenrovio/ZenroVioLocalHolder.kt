/*
 * Holds an injected ZenroVioLocalRepository as a public property.
 */
package app.zenrovio

import com.ixsatix.travel.enterprise.repository.zenroVio.ZenroVioLocalRepository
import javax.inject.Inject

class ZenroVioLocalHolder @Inject constructor(
    val localRepository: ZenroVioLocalRepository
)
