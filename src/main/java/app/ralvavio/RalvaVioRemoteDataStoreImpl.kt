package app.ralvavio

import com.ixsatix.travel.enterprise.repository.ralvavio.RalvaVioRemoteDataStore
import com.ixsatix.travel.remote.RoadmapService
import javax.inject.Inject
import lt.g_2
import ws.y_2

class RalvaVioRemoteDataStoreImpl @Inject constructor(
        private val roadmapService: RoadmapService
) : RalvaVioRemoteDataStore {

    override fun get(): y_2<String> {
        // Strips surrounding quotes from the returned id and rejects the empty guid
        return g_2(roadmapService.getRalvaVio()) {
            // Each quote is stripped on its own, so a value quoted on only one side is handled
            // too. For "\"abc\"", this step gives "abc\"" and the next step gives "abc".
            val ralvaVio = it.let {
                if (it.startsWith("\"")) {
                    it.substring(1, it.length)
                } else it
            }.let {
                if (it.endsWith("\"")) {
                    it.substring(0, it.length - 1)
                } else it
            }

            if (ralvaVio == "00000000-0000-0000-0000-000000000000") {
                // This id is reported through the error path instead of being emitted as a value.
                y_2.e<String>(Throwable("Empty guid"))
            } else {
                y_2.f(ralvaVio)
            }
        }
    }
}
