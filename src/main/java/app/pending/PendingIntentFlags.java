/*
 * Computes once, at class load, the FLAG_MUTABLE bit to combine with PendingIntent flags, or 0
 * where it does not apply.
 */
package app.pending;

import android.app.PendingIntent;
import android.os.Build;

public final class PendingIntentFlags {

  public static final int mutableFlag;

  static {
    // From S onward the platform defines FLAG_MUTABLE, so it is used directly.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      mutableFlag = PendingIntent.FLAG_MUTABLE;
    } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      // Preview builds of the next release report a single-letter codename from S to Z
      StringBuilder versionName = new StringBuilder(Build.VERSION.CODENAME);
      // For example, on an R device whose codename is "T" this yields FLAG_MUTABLE, while a
      // codename longer than one letter yields 0.
      boolean needsFlag = versionName.length() == 1 && (versionName.charAt(0) >= 'S' && versionName.charAt(0) <= 'Z');
      mutableFlag = needsFlag ? PendingIntent.FLAG_MUTABLE : 0;
    } else {
      // Below R the flag is never added.
      mutableFlag = 0;
    }
  }

}
