/*
 * Abstract stream base whose subclasses define how an observer is subscribed.
 */
package app.base;

import semantics.SecondIconSemantics;

import streams.Flowable2;

import disposables.c;

public abstract class BaseLoader<T> extends Flowable2<T> {
    public abstract void subscribe(SecondIconSemantics<? super c> observer);
}
