/*
 * Login screen view contract: a SnoozeOptionHost typed to LoginPresenter.
 */
package app.login4

import host.SnoozeOptionHost

interface LoginView : SnoozeOptionHost<LoginPresenter>
