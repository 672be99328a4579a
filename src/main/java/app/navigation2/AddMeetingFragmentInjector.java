package app.navigation2;

import com.ixsatix.travel.mobileui.addManual.meeting.AddMeetingFragment;

/**
 * Injects fields into an AddMeetingFragment; the fragment's component object is cast to this type.
 */
public interface AddMeetingFragmentInjector {
	void inject(AddMeetingFragment fragment);
}
