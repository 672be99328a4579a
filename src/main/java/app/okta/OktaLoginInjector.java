package app.okta;

/**
 * generatedComponent() must return an object implementing this, or the cast in the context
 * listener fails.
 */
public interface OktaLoginInjector {
    void inject();
}
