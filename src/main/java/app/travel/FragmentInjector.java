package app.travel;

/**
 * The fragment's component is cast to this type to run injection.
 */
public interface FragmentInjector {
  void injectCheckInOnlineFragment(CheckInOnlineFragment fragment);
}
