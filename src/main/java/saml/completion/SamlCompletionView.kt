/*
 * View contract for SAML completion: a BasePresenter with no added members.
 */
package saml.completion

import host.BasePresenter

interface SamlCompletionView : BasePresenter
