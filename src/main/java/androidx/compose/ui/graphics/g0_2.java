/*
 * Sets the content description on a big-picture notification style, which is used for
 * accessibility.
 */
package androidx.compose.ui.graphics;

import android.app.Notification;

public final class g0_2 {
    public static void b(Notification.BigPictureStyle bigPictureStyle, CharSequence charSequence) {
        bigPictureStyle.setContentDescription(charSequence);
    }
}
