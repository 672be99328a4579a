package transportoptions;

import com.ixsatix.travel.transportation.card.TransportOptionsFragment;

/**
 * The fragment component implements this; InjectableFragment casts its component to it to inject a
 * TransportOptionsFragment.
 */
public interface DateTimeParser {
    void injectTransportOptionsFragment(TransportOptionsFragment fragment);
}
