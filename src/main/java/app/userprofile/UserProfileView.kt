/*
 * View contract for the profile screen: a SnoozeOptionHost typed to UserProfileContract.
 */
package app.userprofile

import host.SnoozeOptionHost

interface UserProfileView : SnoozeOptionHost<UserProfileContract>
