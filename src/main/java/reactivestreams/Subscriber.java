/*
 * Consumer side of a push-based stream: callbacks for the subscription handshake, each item, an
 * error or completion.
 */
package reactivestreams;

public interface Subscriber<T> {
    void onComplete();

    void onError(Throwable throwable);

    void onNext(T item);

    void onSubscribe(Subscription subscription);
}
