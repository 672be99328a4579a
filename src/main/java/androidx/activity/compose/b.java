/*
 * Wraps a coroutine scope in a canceller that is stored as the composer's remembered value, and
 * folds a list's hash into a running hash.
 */
package androidx.activity.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

public final class b {
    public static CompositionScopedCoroutineScopeCanceller b(CoroutineScope coroutineScope, Composer composer) {
        CompositionScopedCoroutineScopeCanceller compositionScopedCoroutineScopeCanceller = new CompositionScopedCoroutineScopeCanceller(coroutineScope);
        composer.updateRememberedValue(compositionScopedCoroutineScopeCanceller);
        return compositionScopedCoroutineScopeCanceller;
    }

    /**
     * Example: i=1, a list hashing to 4, and i2=31 give (1+4)*31 = 155.
     */
    public static int a(List list, int i, int i2) {
        return (i + list.hashCode()) * i2;
    }
}
