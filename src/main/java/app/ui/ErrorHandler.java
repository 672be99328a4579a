package app.ui;

public interface ErrorHandler {
    void showDefaultError();

    /**
     * closeScreen: with true, answering the error dialog closes the host screen.
     */
    void showError(String message, boolean closeScreen);
}
