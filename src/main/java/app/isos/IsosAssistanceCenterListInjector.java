/*
 * The activity component is cast to this to inject IsosAssistanceCenterListActivity.
 */
package app.isos;

import com.ixsatix.travel.contact.isos.IsosAssistanceCenterListActivity;

public interface IsosAssistanceCenterListInjector {
  void inject(IsosAssistanceCenterListActivity activity);
}
