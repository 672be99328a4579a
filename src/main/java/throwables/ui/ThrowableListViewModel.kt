/*
 * Exposes one recorded throwable, looked up by id in the throwable repository, as live data.
 * Creating it throws IllegalStateException when DispatcherProvider has no repository yet.
 */
package throwables.ui

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import app.di.DispatcherProvider
import chucker.data.entity.RecordedThrowable
import chucker.livedata.asMediatorLiveData

class ThrowableListViewModel(throwableId: Long) : ViewModel() {

    val throwables: MediatorLiveData<RecordedThrowable>

    init {
        val repository = DispatcherProvider.throwableRepository
            ?: error("You can't access the throwable repository if you don't initialize it!")

        throwables = asMediatorLiveData(repository.database.throwableDao().getById(throwableId))
    }
}
