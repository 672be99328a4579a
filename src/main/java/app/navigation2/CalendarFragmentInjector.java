package app.navigation2;

import com.ixsatix.travel.mobileui.addManual.meeting.CalendarFragment;

/**
 * Injects fields into a CalendarFragment; the fragment's component object is cast to this type.
 */
public interface CalendarFragmentInjector {
	void inject(CalendarFragment fragment);
}
