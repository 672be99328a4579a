package app.di;

/**
 * The handler activity's component is cast to this before injecting.
 */
public interface HandlerInjector {
    void inject();
}
