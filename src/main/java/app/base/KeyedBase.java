/*
 * RxJava Flowable base that carries a key fixed at construction.
 */
package app.base;

import io.reactivex.Flowable;

public abstract class KeyedBase<K, T> extends Flowable<T> {
    public final K key;

    public KeyedBase(K key) {
        this.key = key;
    }
}
