/*
 * Injection method that QuadeLinContextListener calls on the activity component.
 */
package quadelin.hilt;

import com.ixsatix.travel.mobileui.quadeLin.QuadeLinActivity;

public interface QuadeLinEntryPoint {
    void injectActivity(QuadeLinActivity quadeLinActivity);
}
