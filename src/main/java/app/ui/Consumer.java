package app.ui;

/**
 * Single-method callback that receives one value of type T.
 */
public interface Consumer<T> {
    void accept(T t);
}
