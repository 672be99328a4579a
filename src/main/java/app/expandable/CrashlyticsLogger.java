/*
 * Holds an attribute id table and one shared logger that writes to the "FirebaseCrashlytics" tag,
 * dropping messages below the enabled level.
 */
package app.expandable;

import android.util.Log;

import com.emburse.allianz.travel.R;

public final class CrashlyticsLogger {
    public static final int[] styleableAttrs = {
        android.R.attr.orientation,
        R.attr.el_contentLayout,
        R.attr.el_duration,
        R.attr.el_expanded,
        R.attr.el_headerLayout,
        R.attr.el_parallax,
        R.attr.layout_expandable
    };

    public static final CrashlyticsLogger shared = new CrashlyticsLogger();


    /**
     * INFO, WARN, ERROR and ASSERT always pass. DEBUG and VERBOSE pass only when Log.isLoggable
     * enables that level for the tag.
     */
    public boolean isLoggable(int level) {
        return (Log.INFO <= level) || Log.isLoggable("FirebaseCrashlytics", level);
    }

    public void debug(String format) {
        if (isLoggable(Log.DEBUG)) {
            // A null throwable logs the message without a stack trace.
            Log.d("FirebaseCrashlytics", format, null);
        }
    }

    public void verbose(String message) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
    }

    public void warning(String message, Exception exception) {
        if (isLoggable(Log.WARN)) {
            Log.w("FirebaseCrashlytics", message, exception);
        }
    }
}
