/*
 * Binds to a service with flags i and delivers connection callbacks on the given executor; a
 * separate helper sets a render node's horizontal translation.
 */
package androidx.compose.ui.graphics;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.RenderNode;

import java.util.concurrent.Executor;

public final class h0_2 {
    public static boolean d(int i, Context context, Intent intent, ServiceConnection serviceConnection, Executor executor) {
        return context.bindService(intent, i, executor, serviceConnection);
    }

    public static void c(RenderNode renderNode, float f) {
        renderNode.setTranslationX(f);
    }
}
