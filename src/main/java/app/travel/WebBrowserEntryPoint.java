/*
 * Declares one parameterless inject method, so no target object is passed to it.
 */
package app.travel;

public interface WebBrowserEntryPoint {
  void inject();
}
