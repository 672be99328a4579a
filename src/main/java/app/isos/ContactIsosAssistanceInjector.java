/*
 * The activity component is cast to this to inject ContactIsosAssistanceActivity.
 */
package app.isos;

import com.ixsatix.travel.contact.isos.ContactIsosAssistanceActivity;

public interface ContactIsosAssistanceInjector {
  void inject(ContactIsosAssistanceActivity activity);
}
