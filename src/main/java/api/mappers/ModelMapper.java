/*
 * Adapts a Kotlin one-argument function into an RxJava Function. apply passes each input to the
 * wrapped function and casts the result to a type chosen by the kind code fixed at construction.
 * The casts are checked only at runtime, so a result of the wrong type for its kind throws
 * ClassCastException, while a null result passes any cast. Instances hold no mutable state, so one
 * mapper can be reused across subscriptions.
 */
package api.mappers;

import com.ixsatix.travel.enterprise.model.AppConfigEnterpriseModel;
import com.ixsatix.travel.enterprise.model.place.PlaceAutocompleteEnterpriseModel;
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseModel;

import app.carbon.footprint.CarbonFootprintApplicationModel;

import io.reactivex.functions.Function;

import java.util.List;
import java.util.Optional;

public final class ModelMapper implements Function {
    /**
     * Kinds 0 to 19 each have their own case, and any other value, negative ones included, falls
     * to the default case, which casts to List.
     */
    public final int kind;
    public final kotlin.jvm.functions.Function1 receiver;

    /**
     * The function comes first and the kind second, the reverse of the field order.
     */
    public ModelMapper(kotlin.jvm.functions.Function1 function1, int kind) {
        this.kind = kind;
        this.receiver = function1;
    }

    @Override
    public Object apply(Object input) {
        int kind = this.kind;
        kotlin.jvm.functions.Function1 receiver = this.receiver;
        // For example, kind 1 casts the result to SingleSource, kind 19 casts it to Optional, and
        // kind 25 falls to the default and casts it to List. The raw List cast checks only that
        // the result is a List, never its element type.
        switch (kind) {
            case 0:
                return (CarbonFootprintApplicationModel) receiver.invoke(input);
            case 1:
                return (io.reactivex.SingleSource) receiver.invoke(input);
            case 2:
                return (io.reactivex.CompletableSource) receiver.invoke(input);
            case 3:
                return (List) receiver.invoke(input);
            case 4:
                return (List) receiver.invoke(input);
            case 5:
                return (io.reactivex.SingleSource) receiver.invoke(input);
            case 6:
                return (List) receiver.invoke(input);
            case 7:
                return (io.reactivex.SingleSource) receiver.invoke(input);
            case 8:
                return (io.reactivex.SingleSource) receiver.invoke(input);
            case 9:
                return (io.reactivex.ObservableSource) receiver.invoke(input);
            case 10:
                return (io.reactivex.CompletableSource) receiver.invoke(input);
            case 11:
                return (AppConfigEnterpriseModel) receiver.invoke(input);
            case 12:
                return (PlaceEnterpriseModel) receiver.invoke(input);
            case 13:
                return (PlaceAutocompleteEnterpriseModel) receiver.invoke(input);
            case 14:
                return (io.reactivex.SingleSource) receiver.invoke(input);
            case 15:
                return (List) receiver.invoke(input);
            case 16:
                return (List) receiver.invoke(input);
            case 17:
                return (List) receiver.invoke(input);
            case 18:
                return (List) receiver.invoke(input);
            case 19:
                return (Optional) receiver.invoke(input);
            default:
                return (List) receiver.invoke(input);
        }
    }
}
