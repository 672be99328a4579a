package observers

/*
 * The app's observer names for RxJava's disposable observers: subscribers of the use cases
 * (SingleUseCase.execute, CompletableUseCase.execute, ObservableUseCase.execute).
 */

typealias SingleObserver<T> = io.reactivex.observers.DisposableSingleObserver<T>

typealias BaseSingleObserver<T> = io.reactivex.observers.DisposableSingleObserver<T>

typealias CompletableObserver = io.reactivex.observers.DisposableCompletableObserver

typealias DisposableObserver<T> = io.reactivex.observers.DisposableObserver<T>
