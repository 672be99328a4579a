/*
 * Declares the member-injection call that fills a TimelineActivity's dependencies.
 */
package app.timeline2;

import com.ixsatix.travel.mobileui.timeline.TimelineActivity;

public interface TimelineActivityInjector {
    void inject(TimelineActivity timelineActivity);
}
