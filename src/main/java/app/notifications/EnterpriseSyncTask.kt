/*
 * Performs one write job chosen by an integer kind: it either schedules a delayed hotel
 * notification through WorkManager or maps enterprise models to storage models and inserts them
 * through a database DAO. The caller must pass a target and a payload whose types match the kind,
 * because call() casts both and a mismatch fails only when the callable runs. All work happens
 * synchronously inside call(). Each branch that finishes returns an already completed Completable,
 * which only signals that the work is done.
 */
package app.notifications

import android.content.Intent
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.storage.ActionableLocalRepository
import app.storage.ContextualTipsLocalDataStoreImpl
import app.storage.FrequentPlaceLocalDataStoreImpl
import app.storage.SurveyLocalRepository
import com.emburse.allianz.travel.R
import com.ixsatix.travel.enterprise.model.ActionableEnterpriseModel
import com.ixsatix.travel.enterprise.model.ContextualTipEnterpriseModel
import com.ixsatix.travel.enterprise.model.FrequentPlaceEnterpriseModel
import com.ixsatix.travel.enterprise.model.NotificationEnterpriseModel
import com.ixsatix.travel.enterprise.model.SurveyEnterpriseModel
import com.ixsatix.travel.enterprise.model.identifier
import com.ixsatix.travel.mobileui.notification.NotifyWorker
import com.ixsatix.travel.mobileui.notification.model.NotificationViewModel
import com.ixsatix.travel.mobileui.timeline.TimelineActivity
import com.ixsatix.travel.storage.mapper.FrequentPlaceMapper
import com.google.gson.Gson
import io.reactivex.Completable
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import org.joda.time.Duration
import org.joda.time.LocalDateTime

// Runs one of several persistence/scheduling jobs, selected by kind
class EnterpriseSyncTask(val kind: Int, val target: Any, val payload: Any) : Callable<Any> {

	/**
	 * The roles of target and payload differ by kind. Kinds 0 and 2 take the data store as target.
	 * The others take the list as target and the store as payload. Wrong types throw
	 * ClassCastException. Any kind above 3 is handled as minovo.
	 */
	override fun call(): Any {
		// Every kind value other than 0 to 3, negative values included, falls into the final
		// branch.
		when (kind) {
			0 -> {
				val _this  = target as NotificationDatastoreImpl
				val notification = payload as NotificationEnterpriseModel
				val notificationMapper = _this.notificationMapper
				// Only "add hotel" notifications can be scheduled
				if (notification.kind !is NotificationEnterpriseModel.Kind.AddHotel) {
					// Any other notification kind fails the callable and schedules nothing.
					throw NotImplementedError()
				}
				// The kind is cast again here to read the hotel's place name, which fills both the
				// title and the body strings.
				val hotel = notification.kind as NotificationEnterpriseModel.Kind.AddHotel
				val context = notificationMapper.context
				// The fire date's string form is the first argument, followed by the localized
				// title and body, two drawables, the "hotel" type string and an intent that opens
				// the timeline.
				val notificationViewModel = NotificationViewModel(notification.fireDate.toString(),
						context.getString(R.string.AddHotelNotificationTitle, hotel.placeName),
						context.getString(R.string.AddHotelNotificationBody, hotel.placeName),
						R.drawable.ic_stat_icon_message,
						R.drawable.ic_notification_hotel,
						"hotel",
						Intent(context, TimelineActivity::class.java))
				// The whole view model travels to the worker as one JSON string under the
				// "notification" key, because WorkManager input Data holds only simple values.
				val data = Data.Builder().putString("notification", Gson().toJson(notificationViewModel, NotificationViewModel::class.java)).build()
				// The initial delay is the span from now to the fire date in milliseconds; a fire
				// date 90 minutes ahead gives 5,400,000 ms. The tag lets work for this
				// notification kind be found or cancelled by tag.
				val workRequest = OneTimeWorkRequest.Builder(NotifyWorker::class.java)
						.setInputData(data)
						.setInitialDelay(Duration(LocalDateTime.now().toDateTime(), notification.fireDate).millis, TimeUnit.MILLISECONDS)
						.addTag(notification.kind.identifier())
						.build()
				// With unique work keyed by the view model id and REPLACE, enqueuing the same id
				// again cancels the pending request and keeps only the new one.
				WorkManager.getInstance(_this.context).enqueueUniqueWork(notificationViewModel.id, ExistingWorkPolicy.REPLACE, workRequest)
				return Completable.complete()
			}
			// Each model is mapped first, and the mapped list goes to the DAO in a single call; an
			// empty list still reaches the DAO.
			1 -> {
				val models = target as List<ContextualTipEnterpriseModel>
				val _this = payload as ContextualTipsLocalDataStoreImpl
				val _tmp = models.map { _this.mapper.toContextualTipStorageModel(it) }
				_this.database.dao().insertContextualTips(_tmp)
				return Completable.complete()
			}
			// Unlike the list kinds, this writes one place, with the store as target and the model
			// as payload.
			2 -> {
				val _this = target as FrequentPlaceLocalDataStoreImpl
				val frequentPlaceEnterpriseModel = payload as FrequentPlaceEnterpriseModel
				_this.database.dao().insertPlace(_this.mapper.toFrequentPlaceStorageModel(frequentPlaceEnterpriseModel))
				return Completable.complete()
			}
			3 -> {
				val surveys = target as List<SurveyEnterpriseModel>
				val _this = payload as SurveyLocalRepository
				val _tmp = surveys.map { _this.mapper.toSurveyStorageModel(it) }
				_this.database.dao().insertSurveys(_tmp)
				return Completable.complete()
			}
			else -> {
				val actions = target as List<ActionableEnterpriseModel>
				val _this = payload as ActionableLocalRepository
				val _tmp = actions.map { _this.mapper.toActionableStorageModel(it) }
				_this.database.dao().insertMinovo(_tmp)
				return Completable.complete()
			}
		}
	}
}
