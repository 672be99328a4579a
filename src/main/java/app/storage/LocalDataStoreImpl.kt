/*
 * Clears and trims the app's local storage. The constructor receives the context, the HTTP cache,
 * every injected database and the web auth client. clear wraps a LogoutCleanupCallable built from
 * this instance in a Completable, while removeClutter hands its work to a background WorkManager
 * job. The companion's deleteRecursively removes a single file or a whole directory tree.
 */
package app.storage

import io.reactivex.Completable

import io.reactivex.internal.operators.completable.CompletableFromCallable
import android.content.Context
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.ixsatix.travel.enterprise.repository.LocalDataStore
import com.ixsatix.travel.storage.db.GenericDatabase
import com.ixsatix.travel.storage.db.minovo.ActionableDatabase
import com.ixsatix.travel.storage.db.appconfig.AppConfigDatabase
import com.ixsatix.travel.storage.db.contextualTip.ContextualTipDatabase
import com.ixsatix.travel.storage.db.currency.CurrencyDatabase
import com.ixsatix.travel.storage.db.emburseAnalytics.EmburseAnalyticsDatabase
import com.ixsatix.travel.storage.db.homeLocationSuggestions.HomeLocationSuggestionsDatabase
import com.ixsatix.travel.storage.db.syneTor.SyneTorDatabase
import com.ixsatix.travel.storage.db.place.PlaceDatabase
import com.ixsatix.travel.storage.db.placeCategoryFilter.PlaceCategoryFilterDatabase
import com.ixsatix.travel.storage.db.profile.ProfileDatabase
import com.ixsatix.travel.storage.db.promotion.PromotionDatabase
import com.ixsatix.travel.storage.db.publictransport.PublicTransportDatabase
import com.ixsatix.travel.storage.db.recentLocationSearches.RecentLocationSearchesDataBase
import com.ixsatix.travel.storage.db.suggestion.SuggestionsDatabase
import com.ixsatix.travel.storage.db.survey.SurveyDatabase
import com.ixsatix.travel.storage.db.zenroVio.ZenroVioDatabase
import com.ixsatix.travel.storage.db.trips.TripsDatabase
import com.ixsatix.travel.storage.db.user.UserDatabase
import com.ixsatix.travel.storage.db.userPreferences.UserPreferencesDatabase
import com.ixsatix.travel.storage.worker.RemoveClutterWorker
import com.okta.oidc.clients.web.WebAuthClient
import java.io.File
import javax.inject.Inject
import okhttp3.Cache

class LocalDataStoreImpl @Inject constructor(
    val context: Context,
    val cache: Cache,
    val actionableDatabase: ActionableDatabase,
    val currencyDatabase: CurrencyDatabase,
    val contextualTipDatabase: ContextualTipDatabase,
    val placesDatabase: PlaceDatabase,
    val promotionDatabase: PromotionDatabase,
    val publicTransportDatabase: PublicTransportDatabase,
    val suggestionsDatabase: SuggestionsDatabase,
    val zenroVioDatabase: ZenroVioDatabase,
    val surveyDatabase: SurveyDatabase,
    val tripsDatabase: TripsDatabase,
    val profileDatabase: ProfileDatabase,
    val homeLocationSuggestionsDatabase: HomeLocationSuggestionsDatabase,
    val userDatabase: UserDatabase,
    val userPreferencesDatabase: UserPreferencesDatabase,
    val recentLocationSearchesDataBase: RecentLocationSearchesDataBase,
    val genericDatabase: GenericDatabase,
    val appConfigDatabase: AppConfigDatabase,
    val syneTorDatabase: SyneTorDatabase,
    val placeCategoryFilterDatabase: PlaceCategoryFilterDatabase,
    val emburseAnalyticsDatabase: EmburseAnalyticsDatabase,
    val webAuthClient: WebAuthClient
) : LocalDataStore {

    companion object {
        @JvmStatic
        fun deleteRecursively(file: File?): Boolean {
            // Null input yields false without touching the disk.
            file ?: return false
            if (file.isDirectory) {
                // Children are deleted depth-first before their parent, because a directory can be
                // deleted only once it is empty. The first failing child returns false at once,
                // leaving the remaining children and the directory in place. If list() returns
                // null, the loop is skipped and the delete below fails on a non-empty directory.
                file.list()?.let { children ->
                    children.indices.forEach { if (!deleteRecursively(File(file, children[it]))) return false }
                }
                // For example, with dir holding a.txt and sub/b.txt: a.txt goes first, then b.txt,
                // then sub, and finally dir here.
                return file.delete()
            }
            // A path that is neither a directory nor a file, such as one that does not exist,
            // returns false.
            return if (file.isFile) file.delete() else false
        }
    }

    /**
     * Nothing runs until subscription; each subscriber runs the callable again, and a thrown
     * exception reaches onError.
     */
    override fun clear(): Completable =
        CompletableFromCallable(LogoutCleanupCallable(this))

    override fun removeClutter() {
        val cleanupRequest = OneTimeWorkRequest.Builder(RemoveClutterWorker::class.java).build()
        // Each call enqueues a new, non-unique request, so repeated calls can queue several
        // cleanup runs.
        WorkManager.getInstance(context).enqueue(cleanupRequest)
    }
}
