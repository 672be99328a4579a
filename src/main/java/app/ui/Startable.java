package app.ui;

/**
 * Single-method contract for objects that can be told to start.
 */
public interface Startable {
    void start();
}
