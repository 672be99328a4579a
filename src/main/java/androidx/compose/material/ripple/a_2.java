/*
 * A single Runnable type that carries a target object and a kind code; when run, it casts the
 * target to the type that code expects and calls one action on it.
 */
package androidx.compose.material.ripple;

import androidx.compose.ui.text.input.TextInputServiceAndroid;
import androidx.room.InvalidationTracker;
import androidx.room.QueryInterceptorStatement;

import com.yubico.yubikit.android.ui.YubiKeyPromptActivity;

import analytics.AnalyticsTrackerApi;

public final class a_2 implements Runnable {
    /**
     * Kind code: 0 to 4 select the listed cases, and any other value falls through to the default.
     */
    public final int d;
    /**
     * The target must be an instance of the type its kind code casts to, or run throws
     * ClassCastException.
     */
    public final Object e;

    public a_2(Object obj, int i) {
        this.d = i;
        this.e = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.d;
        final Object obj = this.e;
        // The kind given at construction selects the action to run on the target
        switch (i) {
            case 0:
                RippleHostView.a((RippleHostView) obj);
                return;
            case 1:
                TextInputServiceAndroid.a((TextInputServiceAndroid) obj);
                return;
            case 2:
                InvalidationTracker.a((InvalidationTracker) obj);
                return;
            case 3:
                QueryInterceptorStatement.h((QueryInterceptorStatement) obj);
                return;
            case 4: {
                AnalyticsTrackerApi analyticsTrackerApi = ((AnalyticsTrackerApi.FirstActionSemantics) obj).this$0;
                // Clears the tracker's pending flag before flushing it.
                analyticsTrackerApi.pending = false;
                analyticsTrackerApi.flush();
                return;
            }
            default:
                YubiKeyPromptActivity activity = (YubiKeyPromptActivity) obj;
                // Shows the remove-key prompt text in the activity's field u.
                activity.u.setText(com.emburse.allianz.travel.R.string.yubikit_prompt_remove);
                return;
        }
    }
}
