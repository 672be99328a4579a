/*
 * Presenter contract that is SnoozeOptionHost typed to SamlCompletionView, adding no members of
 * its own.
 */
package saml.completion

import host.SnoozeOptionHost

interface SamlCompletionPresenter : SnoozeOptionHost<SamlCompletionView>
