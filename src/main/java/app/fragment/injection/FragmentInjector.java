/*
 * Injects a MessageDialogFragment; InjectableDialogFragment casts its generated component to this.
 */
package app.fragment.injection;

public interface FragmentInjector {
  void inject(MessageDialogFragment fragment);
}
