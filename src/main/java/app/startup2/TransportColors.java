/*
 * Maps a transport kind to a colour resource id, falling back to the generic transport colour for
 * null.
 */
package app.startup2;

import androidx.annotation.ColorRes;

import com.emburse.allianz.travel.R;
import com.ixsatix.travel.data.transport.models.TransportKind;

@SuppressWarnings("PMD.AvoidDuplicateLiterals")
public final class TransportColors {

    /**
     * Returns the color resource id for the given transport kind.
     *
     * @param kind transport to return the color of; null gives the default transport color
     * @return the color resource id
     */
    @ColorRes
    @SuppressWarnings("checkstyle:CyclomaticComplexity")
    public static int getTransportColor(final TransportKind kind) {
        // Preset to the default so that null, and any kind without a case below, return the
        // generic colour.
        int color = R.color.TransportColor;
        if (kind == null) {
            color = R.color.TransportColor;
        } else {
            // Switching on a null enum would throw NullPointerException, hence the separate null
            // branch.
            switch (kind) {
                case BUS: color = R.color.BusColor; break;
                case CAR: color = R.color.CarColor; break;
                case TRAIN: color = R.color.TrainColor; break;
                case TRAM: color = R.color.TramColor; break;
                case FERRY: color = R.color.FerryColor; break;
                case PLANE: color = R.color.FlightColor; break;
                case FOOT: color = R.color.WalkColor; break;
                case SUBWAY: color = R.color.SubwayColor; break;
                case TAXI: color = R.color.TaxiColor; break;

                // Ride share, bicycle and animal transport share one colour.
                case RIDESHARE:
                case BICYCLE:
                case ANIMAL: color = R.color.RideShareColor; break;
                case SHUTTLE: color = R.color.ShuttleColor; break;
                case HELICOPTER: color = R.color.HelicopterColor; break;
                case CABLECAR: color = R.color.CableCarColor; break;
                // These two kinds share the town car colour, matching the town car icon they share
                // in TransportIcons.
                case TOWNCAR:
                case UBER: color = R.color.TownCarColor; break;
                // UNKNOWN has its own colour, distinct from the null default.
                case UNKNOWN: color = R.color.TransportUnknownColor; break;
            };
        }

        return color;
    }
}
