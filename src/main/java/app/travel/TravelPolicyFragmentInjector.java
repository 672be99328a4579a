package app.travel;

/**
 * The fragment component implements this; HiltBaseFragment casts its component to it to inject a
 * TravelPolicyFragment.
 */
public interface TravelPolicyFragmentInjector {
    void injectTravelPolicyFragment(TravelPolicyFragment fragment);
}
