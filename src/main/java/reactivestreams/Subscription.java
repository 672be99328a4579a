/*
 * Link between a subscriber and its source, used to ask for a number of further items or to stop
 * delivery.
 */
package reactivestreams;

public interface Subscription {
    void cancel();

    void request(long count);
}
