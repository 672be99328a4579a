package app.base;

import streams.Flowable2;

public abstract class KeyedBase<K, T> extends Flowable2<T> {
    /**
     * Set once by the constructor, which accepts null without checking.
     */
    public final K key;

    public KeyedBase(K key) {
        this.key = key;
    }
}
