package app.ui;

public interface ErrorHandler {
    void showDefaultError();

    /**
     * z is a flag; the fragment implementations always forward true.
     */
    void showError(String str, boolean z);
}
