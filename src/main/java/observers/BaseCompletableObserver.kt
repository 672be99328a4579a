package observers

import io.reactivex.observers.DisposableCompletableObserver

/**
 * Base of the app's fire-and-forget Completable subscribers (the app-start fetches and syncs):
 * a disposable observer whose subclasses say what completion and failure mean.
 */
abstract class BaseCompletableObserver : DisposableCompletableObserver()
