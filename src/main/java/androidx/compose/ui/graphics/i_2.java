/*
 * Attaches the given people to a shortcut builder, so they are associated with the shortcut.
 */
package androidx.compose.ui.graphics;

import android.app.Person;
import android.content.pm.ShortcutInfo;

public final class i_2 {
    public static void d(ShortcutInfo.Builder builder, Person[] personArr) {
        builder.setPersons(personArr);
    }
}
