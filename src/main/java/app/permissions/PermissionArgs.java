/*
 * Copies the rationale dialog's settings out of a Bundle by fixed key names.
 */
package app.permissions;

import android.os.Bundle;

/**
 * Простая неизменная структура данных
 */
public final class PermissionArgs {
    public final int requestCode;
    public final String[] permissions;
    public final int theme;
    public final String positiveButton;
    public final String negativeButton;
    public final String rationaleMessage;

    /**
     * A missing int key yields 0, which the dialogs treat as no theme, and missing strings or the
     * missing array come back null; a null args bundle throws.
     */
    public PermissionArgs(Bundle args) {
        positiveButton = args.getString("positiveButton");
        negativeButton = args.getString("negativeButton");
        rationaleMessage = args.getString("rationaleMsg");
        theme = args.getInt("theme");
        requestCode = args.getInt("requestCode");
        permissions = args.getStringArray("permissions");
    }
}
