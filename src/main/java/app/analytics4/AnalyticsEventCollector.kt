package app.analytics4

import com.google.android.gms.internal.measurement.ea_2
import com.google.android.gms.internal.measurement.fa_2
import app.analytics4.ValueSupplier
import app.analytics4.EmptyItemList
import kotlinx.coroutines.Job

object AnalyticsEventCollector : ValueSupplier {

    // Suspends until each job in the list has finished, one after another
    @JvmStatic
    suspend fun joinAll(jobs: ArrayList<Job>) {
        // An empty list returns at once.
        for (job in jobs) {
            job.join()
        }
    }

    override fun zza(): Any? {
        val list = EmptyItemList.a
        return (ea_2.e.d.zza() as fa_2).zza()
    }
}
