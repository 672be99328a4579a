/*
 * Adapts a stored Function1 to the rxfunctions Mapper interface, with the int id chosen at
 * construction deciding which switch branch apply takes. Every branch except 14 passes the
 * function and the input to c.d and casts the result to one fixed type for that id. Branch 14
 * hands the input and function to TripItemMinovoRepositoryImpl.invokeMapper instead. Both fields
 * are final, so an instance keeps one branch for its whole life.
 */
package address2;

import rxfunctions.Mapper;

import model.Address;

import app.calendar.accounts.CalendarEventsUseCase;

import com.ixsatix.travel.enterprise.model.TripItemEnterpriseModel;
import com.ixsatix.travel.enterprise.model.suggestions.PriteTroEnterpriseModel;
import com.ixsatix.travel.enterprise.repository.minovo.TripItemMinovoRepositoryImpl;

import java.util.List;

import functions.Function1;

import reactivestreams.Publisher;

import trips.SuggestionSaveMapper;

import trips.TransportDetailPresenter;

public final class SwitchMapper implements Mapper {
    /**
     * Branch selector: ids 0 through 18 each have their own case, and any other value, such as 19
     * or -1, takes the default branch.
     */
    public final int id;
    public final Function1 function;

    /**
     * The function comes first and the id second, the reverse of the field order.
     */
    public SwitchMapper(Function1 function1, int id) {
        this.id = id;
        this.function = function1;
    }

    @Override // rxfunctions.Mapper
    public final Object apply(Object obj) {
        Function1 function1 = this.function;
        // The casts decide the result type: a null result passes any cast, and a result of another
        // type throws ClassCastException here rather than further down the stream.
        switch (this.id) {
            case 0:
                return (Address) androidx.activity.result.c.d(function1, "$tmp0", obj, "p0", obj);
            case 1:
                return (CalendarEventsUseCase.AllCalendarResults) androidx.activity.result.c.d(function1, "$tmp0", obj, "p0", obj);
            case 2:
                // Cases 2, 6, 7, 11 and 12 run identical code, so choosing among these ids changes
                // nothing at runtime.
                return (SuggestionSaveMapper) androidx.activity.result.c.d(function1, "$tmp0", obj, "p0", obj);
            case 3:
                return (TransportDetailPresenter) androidx.activity.result.c.d(function1, "$tmp0", obj, "p0", obj);
            case 4:
                return (String) androidx.activity.result.c.d(function1, "$tmp0", obj, "p0", obj);
            case 5:
                return (List) androidx.activity.result.c.d(function1, "$tmp0", obj, "p0", obj);
            case 6:
                return (SuggestionSaveMapper) androidx.activity.result.c.d(function1, "$tmp0", obj, "p0", obj);
            case 7:
                return (SuggestionSaveMapper) androidx.activity.result.c.d(function1, "$tmp0", obj, "p0", obj);
            case 8:
                return (TripItemEnterpriseModel) androidx.activity.result.c.d(function1, "$tmp0", obj, "p0", obj);
            case 9:
                return (PriteTroEnterpriseModel) androidx.activity.result.c.d(function1, "$tmp0", obj, "p0", obj);
            case 10:
                return (List) androidx.activity.result.c.d(function1, "$tmp0", obj, "p0", obj);
            case 11:
                return (SuggestionSaveMapper) androidx.activity.result.c.d(function1, "$tmp0", obj, "p0", obj);
            case 12:
                return (SuggestionSaveMapper) androidx.activity.result.c.d(function1, "$tmp0", obj, "p0", obj);
            case 13:
                return (TransportDetailPresenter) androidx.activity.result.c.d(function1, "$tmp0", obj, "p0", obj);
            case 14:
                // The only branch that skips c.d and adds no cast of its own here.
                return TripItemMinovoRepositoryImpl.invokeMapper(obj, function1);
            case 15:
                return (Publisher) androidx.activity.result.c.d(function1, "$tmp0", obj, "p0", obj);
            case 16:
                return (String) androidx.activity.result.c.d(function1, "$tmp0", obj, "p0", obj);
            case 17:
                return (List) androidx.activity.result.c.d(function1, "$tmp0", obj, "p0", obj);
            case 18:
                return (List) androidx.activity.result.c.d(function1, "$tmp0", obj, "p0", obj);
            // Behaves exactly like cases 5, 10, 17 and 18.
            default:
                return (List) androidx.activity.result.c.d(function1, "$tmp0", obj, "p0", obj);
        }
    }
}
