// Stand-in (not app code) for androidx.work:work-rxjava2 RxWorker: the registry serves work-rxjava2 only
// at 2.11.2, which needs Room 2.7, while the decompiled Room code here runs on Room 2.6.1.
package androidx.work;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.work.impl.utils.futures.SettableFuture;
import com.google.common.util.concurrent.ListenableFuture;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Stand-in for androidx.work:work-rxjava2's RxWorker (that artifact is not served here): a
 * ListenableWorker whose work is the Single returned by {@link #createWork()}, subscribed on the
 * worker's background executor and disposed when the work is stopped.
 */
public abstract class RxWorker extends ListenableWorker {

    private SettableFuture<Result> future;
    private Disposable disposable;

    public RxWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @NonNull
    @Override
    public ListenableFuture<Result> startWork() {
        future = SettableFuture.create();
        disposable = createWork()
                .subscribeOn(getBackgroundScheduler())
                .observeOn(Schedulers.from(getTaskExecutor().getSerialTaskExecutor()))
                .subscribe(future::set, future::setException);
        return future;
    }

    /** The work to do; its value is the worker's result. */
    @NonNull
    public abstract Single<Result> createWork();

    /** Scheduler that createWork() is subscribed on: the worker's background executor. */
    @NonNull
    protected Scheduler getBackgroundScheduler() {
        return Schedulers.from(getBackgroundExecutor());
    }

    @Override
    public void onStopped() {
        super.onStopped();
        Disposable d = disposable;
        if (d != null) d.dispose();
    }
}
