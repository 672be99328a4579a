package app.ui;

/**
 * Implemented by the generated component; HiltFragment casts to it to inject itself.
 */
public interface InjectionListener {
    void inject5(CardDialogFragment fragment);
}
