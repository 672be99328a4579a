/*
 * Passes visibility value i to the view's transition-visibility setter.
 */
package androidx.compose.ui.graphics;

import android.view.View;

public final class s_2 {
    public static void d(int i, View view) {
        view.setTransitionVisibility(i);
    }
}
