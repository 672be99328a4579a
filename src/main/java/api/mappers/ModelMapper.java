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
    public final kotlin.jvm.functions.Function1 receiver;

    /**
     * kind is not checked here and must match what the receiver returns.
     */
    public ModelMapper(kotlin.jvm.functions.Function1 function1, int kind) {
        this.kind = kind;
        this.receiver = function1;
    }

    @Override
    public Object apply(Object p0) {
        int kind = this.kind;
        kotlin.jvm.functions.Function1 receiver = this.receiver;
        switch (kind) {
            case 0:
                // Every case passes the same arguments and only the cast differs, so a kind that
                // disagrees with the receiver's result throws ClassCastException.
                return (CarbonFootprintApplicationModel) receiver.invoke(p0);
            case 1:
                return (io.reactivex.SingleSource) receiver.invoke(p0);
            case 2:
                return (io.reactivex.CompletableSource) receiver.invoke(p0);
            case 3:
                return (List) receiver.invoke(p0);
            case 4:
                return (List) receiver.invoke(p0);
            case 5:
                return (io.reactivex.SingleSource) receiver.invoke(p0);
            case 6:
                return (List) receiver.invoke(p0);
            case 7:
                return (io.reactivex.SingleSource) receiver.invoke(p0);
            case 8:
                return (io.reactivex.SingleSource) receiver.invoke(p0);
            case 9:
                return (io.reactivex.ObservableSource) receiver.invoke(p0);
            case 10:
                return (io.reactivex.CompletableSource) receiver.invoke(p0);
            case 11:
                return (AppConfigEnterpriseModel) receiver.invoke(p0);
            case 12:
                return (PlaceEnterpriseModel) receiver.invoke(p0);
            case 13:
                return (PlaceAutocompleteEnterpriseModel) receiver.invoke(p0);
            case 14:
                return (io.reactivex.SingleSource) receiver.invoke(p0);
            case 15:
                return (List) receiver.invoke(p0);
            case 16:
                return (List) receiver.invoke(p0);
            case 17:
                return (List) receiver.invoke(p0);
            case 18:
                return (List) receiver.invoke(p0);
            case 19:
                return (Optional) receiver.invoke(p0);
            // Any kind outside 0 to 19 lands here and casts to List.
            default:
                return (List) receiver.invoke(p0);
        }
    }
}
