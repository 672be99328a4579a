/*
 * Producer side of a push-based stream: a source that takes a Subscriber able to receive items of
 * type T or any supertype.
 */
package reactivestreams;

public interface Publisher<T> {
    void subscribe(Subscriber<? super T> subscriber);
}
