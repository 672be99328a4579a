/*
 * Injection entry point that the fragment component is cast to.
 */
package app.fragment;

public interface FragmentInjector {
    void injectFragment(SnoozeDialogFragment snoozeDialogFragment);
}
