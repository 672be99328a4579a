/*
 * Wraps a Reactive Streams subscriber so that onNext, onError and onComplete calls from different
 * threads reach it one at a time. The thread that finds emitting false delivers directly, then
 * drains anything other threads queued in the meantime, while threads that find emitting true only
 * enqueue. A terminal signal sets done; after that, onNext and onComplete are dropped and further
 * errors go to RxJavaPlugins. This object is handed downstream as the subscription, and request
 * and cancel pass straight to upstream.
 */
package reactive.subscribers;

import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.NotificationLite;
import io.reactivex.internal.util.AppendOnlyLinkedArrayList;
import io.reactivex.plugins.RxJavaPlugins;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class SerializedSubscriber<T>
        implements FlowableSubscriber<T>, Subscription {

    public final Subscriber<? super T> downstream;

    /**
     * Set once in onSubscribe; request, cancel and the null-item path in onNext need it set first.
     */
    public Subscription upstream;

    /**
     * Read and written only under the lock on this, like queue.
     */
    public boolean emitting;

    public AppendOnlyLinkedArrayList<Object> queue;

    /**
     * Volatile so the unlocked early checks in each signal method see a terminal state.
     */
    public volatile boolean done;

    public SerializedSubscriber(Subscriber<? super T> actual) {
        this.downstream = actual;
    }

    @Override
    public void onSubscribe(Subscription s) {
        // validate rejects a second subscription, cancelling it, so upstream is assigned only
        // once.
        if (SubscriptionHelper.validate(this.upstream, s)) {
            this.upstream = s;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(T t) {
        if (done) {
            return;
        }
        // A null item is treated as a protocol error: the upstream is cancelled and an NPE is
        // delivered through onError.
        if (t == null) {
            upstream.cancel();
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed"
                    + " in 2.x operators and sources."));
            return;
        }

        synchronized (this) {
            if (done) {
                return;
            }
            if (emitting) {
                AppendOnlyLinkedArrayList<Object> q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<>(4);
                    queue = q;
                }
                // Wrapped as a NotificationLite so items and terminal signals share one queue,
                // which the emitting thread forwards.
                q.add(NotificationLite.next(t));
                return;
            }

            emitting = true;
        }

        // Called outside the lock, so downstream code never runs while holding it.
        downstream.onNext(t);

        // drain notifications queued while emitting
        for (; ; ) {
            AppendOnlyLinkedArrayList<Object> q;
            synchronized (this) {
                q = queue;
                if (q == null) {
                    emitting = false;
                    return;
                }
                queue = null;
            }

            // accept returns true after delivering a terminal notification; the loop then exits
            // with emitting left true, so nothing further is delivered.
            if (q.accept(downstream)) {
                return;
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        if (done) {
            RxJavaPlugins.onError(t);
            return;
        }
        boolean reportError;
        synchronized (this) {
            if (done) {
                // Another thread terminated between the unlocked check and the lock, so this error
                // goes to RxJavaPlugins instead of downstream.
                reportError = true;
            } else {
                reportError = false;
                if (emitting) {
                    done = true;
                    AppendOnlyLinkedArrayList<Object> q = queue;
                    if (q == null) {
                        q = new AppendOnlyLinkedArrayList<>(4);
                        queue = q;
                    }
                    // setFirst puts the error in the queue's first slot, so the draining thread
                    // reaches it before any items queued behind it and then stops.
                    q.setFirst(NotificationLite.error(t));
                    return;
                }
                // emitting is also set so that no later caller starts its own delivery.
                done = true;
                emitting = true;
            }
        }

        if (reportError) {
            RxJavaPlugins.onError(t);
            return;
        }

        downstream.onError(t);
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }

        synchronized (this) {
            if (done) {
                return;
            }
            if (emitting) {
                AppendOnlyLinkedArrayList<Object> q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<>(4);
                    queue = q;
                }
                // Completion is queued behind earlier items, so downstream receives them first.
                q.add(NotificationLite.complete());
                return;
            }
            done = true;
            emitting = true;
        }

        downstream.onComplete();
    }

    @Override
    public void request(long n) {
        // Demand passes through unchanged; the serialization adds no buffering limit of its own.
        upstream.request(n);
    }

    @Override
    public void cancel() {
        upstream.cancel();
    }
}
