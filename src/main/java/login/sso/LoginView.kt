/*
 * Declares the login view as a snooze-option host for LoginPresenter.
 */
package login.sso

import host.SnoozeOptionHost

interface LoginView : SnoozeOptionHost<LoginPresenter>
