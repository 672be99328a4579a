package app.permissions;

import androidx.annotation.NonNull;

import helper.PermissionRequester;

/**
 * One permission request: who asks, for which permissions under which request code, and the
 * rationale dialog's texts. theme 0 is the default dialog theme.
 */
public final class PermissionRequest {
    @NonNull
    public final PermissionRequester<?> requester;
    @NonNull
    public final String[] permissions;
    public final int requestCode;
    public final String rationale;
    public final String positiveButtonText;
    public final String negativeButtonText;
    public final int theme;

    public PermissionRequest(@NonNull PermissionRequester<?> requester, @NonNull String[] permissions, int requestCode,
            String rationale, String positiveButtonText, String negativeButtonText) {
        this.requester = requester;
        this.permissions = permissions.clone();
        this.requestCode = requestCode;
        this.rationale = rationale;
        this.positiveButtonText = positiveButtonText;
        this.negativeButtonText = negativeButtonText;
        this.theme = 0;
    }
}
