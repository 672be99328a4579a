/*
 * Declares the hook that injects dependencies into an AddManualDialog instance.
 */
package app.addmanual;

public interface FragmentInjector {
    void injectAddManualDialog(AddManualDialog dialog);
}
