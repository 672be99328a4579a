package app.userprofile.ui

import app.profile.presentation.UserProfilePresentationModel

/** The name field's text, as SetProfileTextAction names it: the profile's display name. */
internal var UserProfilePresentationModel.text: String?
    get() = displayName
    set(value) {
        displayName = value
    }
