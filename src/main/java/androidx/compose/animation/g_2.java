/*
 * Invokes a skippable-update lambda with the composer and the value i, then opens a replaceable
 * group keyed by i2.
 */
package androidx.compose.animation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;

import kotlin.jvm.functions.Function3;

public final class g_2 {
    public static void a(int i, Function3 function3, SkippableUpdater skippableUpdater, Composer composer, int i2) {
        function3.invoke(skippableUpdater, composer, i);
        composer.startReplaceableGroup(i2);
    }
}
