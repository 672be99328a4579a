package testing

import android.content.Intent
import app.usecase.base.CompletableUseCase
import app.usecase.base.SingleUseCase
import com.ixsatix.travel.mobileui.timeline.TimelineActivity
import dagger.hilt.internal.GeneratedComponentManager
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableSingleObserver
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** The object that the app's activity graph builds by its method [name], as it builds a screen's use cases. */
@Suppress("UNCHECKED_CAST")
fun <T> fromActivityGraph(name: String): T {
    val app = RuntimeEnvironment.getApplication()
    val activity = Robolectric.buildActivity(TimelineActivity::class.java, Intent(app, TimelineActivity::class.java)).get()
    val graph = (activity as GeneratedComponentManager<*>).generatedComponent()
    return graph.javaClass.getDeclaredMethod(name).apply { isAccessible = true }.invoke(graph) as T
}

/** Runs [useCase] as the screens do (execute, result on the main thread) and returns its outcome. */
fun <T, P> outcome(useCase: SingleUseCase<T, P>, params: P?): Result<T> {
    var result: Result<T>? = null
    useCase.execute(object : DisposableSingleObserver<T>() {
        override fun onSuccess(t: T & Any) { result = Result.success(t) }
        override fun onError(e: Throwable) { result = Result.failure(e) }
    }, params)
    waitFor("${useCase.javaClass.simpleName}") { result != null }
    return result!!
}

/** Runs [useCase] as the screens do and returns its outcome. */
fun <P> outcome(useCase: CompletableUseCase<P>, params: P?): Result<Unit> {
    var result: Result<Unit>? = null
    useCase.execute(object : DisposableCompletableObserver() {
        override fun onComplete() { result = Result.success(Unit) }
        override fun onError(e: Throwable) { result = Result.failure(e) }
    }, params)
    waitFor("${useCase.javaClass.simpleName}") { result != null }
    return result!!
}
