package app.ui;

/**
 * Implemented by the generated component; HiltDialogFragment casts to it to inject itself.
 */
public interface ComponentInjector {
    void injectComponent(BaseErrorFragment fragment);
}
