/*
 * Component contract that performs member injection into the calendar-management fragment.
 */
package calendar.account;

public interface ComponentFragmentInjector {
	void injectFragment(ManageCalendarsFragment fragment);
}
