package api.mappers;

import com.ixsatix.travel.enterprise.model.AppConfigEnterpriseModel;
import com.ixsatix.travel.enterprise.model.place.PlaceAutocompleteEnterpriseModel;
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseModel;

import app.carbon.footprint.CarbonFootprintApplicationModel;

import io.reactivex.functions.Function;

import java.util.List;
import java.util.Optional;

/**
 * One Function class for many mappings; kind selects the type the receiver's result is cast to.
 */
public final class ModelMapper implements Function {
    public final int kind;
    public final ju.l_2 receiver;

    /**
     * kind is not checked here and must match what the receiver returns.
     */
    public ModelMapper(ju.l_2 function1, int kind) {
        this.kind = kind;
        this.receiver = function1;
    }

    @Override
    public Object apply(Object p0) {
        int kind = this.kind;
        ju.l_2 receiver = this.receiver;
        switch (kind) {
            case 0:
                // Every case passes the same arguments and only the cast differs, so a kind that
                // disagrees with the receiver's result throws ClassCastException.
                return (CarbonFootprintApplicationModel) androidx.activity.result.c.d(receiver, "$tmp0", p0, "p0", p0);
            case 1:
                return (ws.c0_2) androidx.activity.result.c.d(receiver, "$tmp0", p0, "p0", p0);
            case 2:
                return (ws.f) androidx.activity.result.c.d(receiver, "$tmp0", p0, "p0", p0);
            case 3:
                return (List) androidx.activity.result.c.d(receiver, "$tmp0", p0, "p0", p0);
            case 4:
                return (List) androidx.activity.result.c.d(receiver, "$tmp0", p0, "p0", p0);
            case 5:
                return (ws.c0_2) androidx.activity.result.c.d(receiver, "$tmp0", p0, "p0", p0);
            case 6:
                return (List) androidx.activity.result.c.d(receiver, "$tmp0", p0, "p0", p0);
            case 7:
                return (ws.c0_2) androidx.activity.result.c.d(receiver, "$tmp0", p0, "p0", p0);
            case 8:
                return (ws.c0_2) androidx.activity.result.c.d(receiver, "$tmp0", p0, "p0", p0);
            case 9:
                return (ws.u_2) androidx.activity.result.c.d(receiver, "$tmp0", p0, "p0", p0);
            case 10:
                return (ws.f) androidx.activity.result.c.d(receiver, "$tmp0", p0, "p0", p0);
            case 11:
                return (AppConfigEnterpriseModel) androidx.activity.result.c.d(receiver, "$tmp0", p0, "p0", p0);
            case 12:
                return (PlaceEnterpriseModel) androidx.activity.result.c.d(receiver, "$tmp0", p0, "p0", p0);
            case 13:
                return (PlaceAutocompleteEnterpriseModel) androidx.activity.result.c.d(receiver, "$tmp0", p0, "p0", p0);
            case 14:
                return (ws.c0_2) androidx.activity.result.c.d(receiver, "$tmp0", p0, "p0", p0);
            case 15:
                return (List) androidx.activity.result.c.d(receiver, "$tmp0", p0, "p0", p0);
            case 16:
                return (List) androidx.activity.result.c.d(receiver, "$tmp0", p0, "p0", p0);
            case 17:
                return (List) androidx.activity.result.c.d(receiver, "$tmp0", p0, "p0", p0);
            case 18:
                return (List) androidx.activity.result.c.d(receiver, "$tmp0", p0, "p0", p0);
            case 19:
                return (Optional) androidx.activity.result.c.d(receiver, "$tmp0", p0, "p0", p0);
            // Any kind outside 0 to 19 lands here and casts to List.
            default:
                return (List) androidx.activity.result.c.d(receiver, "$tmp0", p0, "p0", p0);
        }
    }
}
