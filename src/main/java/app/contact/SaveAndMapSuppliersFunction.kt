/*
 * Counterpart for GetCountryCodesUseCase: waits for the local save of the supplier list to
 * complete, then emits that same list. If saving fails, the error propagates and no list is
 * emitted.
 */
package app.contact

import com.ixsatix.travel.enterprise.model.ContactSupplierEnterpriseModel
import io.reactivex.Single
import kotlin.jvm.internal.Lambda

class SaveAndMapSuppliersFunction(private val useCase: GetCountryCodesUseCase) : Lambda<Single<List<ContactSupplierEnterpriseModel>>>(1), Function1<List<ContactSupplierEnterpriseModel>, Single<List<ContactSupplierEnterpriseModel>>> {
    override operator fun invoke(suppliers: List<ContactSupplierEnterpriseModel>) : Single<List<ContactSupplierEnterpriseModel>> {
        return useCase.localDataStore.saveContactSuppliers(suppliers)
                .andThen(Single.just(suppliers))
    }
}
