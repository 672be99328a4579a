/*
 * Adapts the local store's save call for flatMapCompletable in SaveContactSuppliersUseCase, so the
 * whole remote list is written in one call.
 */
package app.contact

import com.ixsatix.travel.enterprise.model.ContactSupplierEnterpriseModel
import io.reactivex.Completable
import kotlin.jvm.internal.Lambda

class SaveSuppliersFunction (
    private val useCase: SaveContactSuppliersUseCase
) : Lambda<Completable>(1), Function1<List<ContactSupplierEnterpriseModel>, Completable> {
    override operator fun invoke(suppliers: List<ContactSupplierEnterpriseModel>) : Completable {
        return useCase.localDataStore.saveContactSuppliers(suppliers)
    }
}
