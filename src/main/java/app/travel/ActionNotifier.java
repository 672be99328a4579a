/*
 * Declares a one-method callback contract whose single method receives an ExternalLinkFragment.
 */
package app.travel;

public interface ActionNotifier {
    void notifyAction(com.ixsatix.travel.web.ExternalLinkFragment fragment);
}
