package app.ui;

public interface ErrorHandler {
    void showDefaultError();

    /**
     * z is a flag; with true, answering the error dialog closes the host screen.
     */
    void showError(String str, boolean z);
}
