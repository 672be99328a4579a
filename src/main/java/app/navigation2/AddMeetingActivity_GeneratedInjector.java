package app.navigation2;

/**
 * Entry point of the activity component that injects AddMeetingActivity.
 */
public interface AddMeetingActivity_GeneratedInjector {
    void inject(com.ixsatix.travel.mobileui.addManual.meeting.AddMeetingActivity activity);
}
