/*
 * Logs debug and error messages under tags prefixed with "TRuntime.", each only when
 * Log.isLoggable enables that level for the prefixed tag.
 */
package app.log;

import android.util.Log;

public final class RuntimeLogger {

  public static String prefixTag(String tag) {
    return "TRuntime.".concat(tag);
  }

  public static void logDebug(Object object, String tag, String format) {
    tag = prefixTag(tag);

    if (Log.isLoggable(tag, Log.DEBUG)) {
      // The format receives the single object as its only argument; for example, "id=%s" with 7
      // gives "id=7".
      Log.d(tag, String.format(format, object));
    }
  }

  public static void logError(String tag, String errorMessage, Exception exception) {
    tag = prefixTag(tag);

    if (Log.isLoggable(tag, Log.ERROR)) {
      Log.e(tag, errorMessage, exception);
    }
  }
}
