/*
 * Produces the suppliers for one language and country. It reads the local store and falls back to
 * fetching and saving the remote list when the store is empty. It then filters and maps the list
 * with the given Params. Threading is left to the SingleUseCase base, which receives both
 * executors.
 */
package app.contact

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.usecase.base.SingleUseCase
import com.ixsatix.travel.enterprise.repository.contact.ContactLocalDataStore
import com.ixsatix.travel.enterprise.repository.contact.ContactRemoteDataStore
import injection3.DefaultProvider
import io.reactivex.Single
import javax.inject.Inject
import supplier.ContactSupplier

class GetContactSuppliersUseCase @Inject constructor(
        val remoteDataStore: ContactRemoteDataStore,
        val localDataStore: ContactLocalDataStore,
        val supplierMapper: DefaultProvider,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : SingleUseCase<List<ContactSupplier>, GetContactSuppliersUseCase.Params>(threadExecutor, postExecutionThread) {
    public override fun buildUseCaseSingle(params: Params?): Single<List<ContactSupplier>> {
        // Params is required: without it the Single fails with UnsupportedOperationException and
        // no store is read.
        return params?.let {
            localDataStore.contactSuppliers
                    .flatMap(FetchGetSuppliersIfEmptyFunction(this@GetContactSuppliersUseCase))
                    .map(FilterSuppliersByParamsFunction(this@GetContactSuppliersUseCase, it))
        } ?: Single.error(UnsupportedOperationException("GetContactSuppliersUseCase: null params"))
    }

    /**
     * languageCode selects the questions and countryCode selects the contact entry.
     */
    data class Params(val languageCode: String, val countryCode: String)
}
