/*
 * Airship component that hands the application and preference store to its base class, reports a
 * fixed component group, and builds a coroutine scope while it is being constructed.
 */
package airship

import android.app.Application
import androidx.annotation.RestrictTo
import app.airship.AirshipComponent
import com.urbanairship.PreferenceDataStore
import com.urbanairship.b
import coroutines.CoroutineScopes
import app.di.DispatcherProvider
import moduleconfig.ModuleConfig
import remotedata.RemoteDataSource

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class RemoteDataComponent(
    context: Application,
    dataStore: PreferenceDataStore,
    remoteData: RemoteDataSource,
    moduleConfig: ModuleConfig?
) : AirshipComponent(
    context,
    dataStore
) {
    @RestrictTo(
        RestrictTo.Scope.LIBRARY_GROUP
    )
    override fun getComponentGroup(): Int {
        return 12
    }

    init {
        // The scope combines b.a with the shared dispatcher instance from DispatcherProvider.
        CoroutineScopes.create(b.a.plus(DispatcherProvider.getInstance()))
    }
}
