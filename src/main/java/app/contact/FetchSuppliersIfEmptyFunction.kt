/*
 * Applies an empty-list fallback for GetCountryCodesUseCase. A non-empty local list is wrapped as
 * is. An empty one triggers a remote fetch that SaveAndMapSuppliersFunction saves locally before
 * passing it on. If the remote list is also empty, the empty list is still saved and emitted.
 */
package app.contact

import com.ixsatix.travel.enterprise.model.ContactSupplierEnterpriseModel
import io.reactivex.Single
import kotlin.jvm.internal.Lambda

class FetchSuppliersIfEmptyFunction(private val useCase: GetCountryCodesUseCase) : Lambda<Single<List<ContactSupplierEnterpriseModel>>>(1), Function1<List<ContactSupplierEnterpriseModel>, Single<List<ContactSupplierEnterpriseModel>>> {
    override operator fun invoke(suppliers: List<ContactSupplierEnterpriseModel>) : Single<List<ContactSupplierEnterpriseModel>> {
        if (suppliers.isEmpty()) {
            // Nothing stored locally: fetch from remote and store the result.
            return useCase.remoteDataStore.contactSuppliers.flatMap(SaveAndMapSuppliersFunction(useCase))
        }

        return Single.just(suppliers)
    }
}
