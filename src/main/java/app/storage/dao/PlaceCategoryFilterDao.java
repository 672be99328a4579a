/*
 * Exposes insert, read and clear operations on a Room table of place-category filters stored as id
 * and JSON text, each as an RxJava source. The constructor builds an insert adapter, a
 * delete-by-id statement and a delete-all statement over one database. The write callables receive
 * this DAO. Reading is handed to PlaceCategoryFilterQuery, and Room reruns that query whenever the
 * table changes.
 */
package app.storage.dao;

import io.reactivex.Completable;
import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import app.data.StoredPlaceCategoryFilter;

import com.ixsatix.travel.storage.db.placeCategoryFilter.PlaceCategoryFilterDatabase;

import io.reactivex.Flowable;
import io.reactivex.internal.operators.completable.CompletableFromCallable;

public final class PlaceCategoryFilterDao extends PlaceCategoryFilterDao2 {

    public final RoomDatabase database;
    public final PlaceCategoryFilterInsertAdapter insertAdapter;
    public final PlaceCategoryFilterDeleteByIdStatement filterDeletionAdapter;
    public final PlaceCategoryFilterDeleteAllStatement deleteAllStatement;

    public PlaceCategoryFilterDao(@NonNull PlaceCategoryFilterDatabase database) {
        this.database = database;
        insertAdapter = new PlaceCategoryFilterInsertAdapter(database);
        deleteAllStatement = new PlaceCategoryFilterDeleteAllStatement(database);
        filterDeletionAdapter = new PlaceCategoryFilterDeleteByIdStatement(database);
    }

    @Override
    public final CompletableFromCallable deleteAllPlaceCategoryFilters() {
        PlaceCategoryFilterDeleteCallable callable = new PlaceCategoryFilterDeleteCallable(this);
        return new CompletableFromCallable(callable);
    }

    @Override
    public final Flowable getPlaceCategoryFilters() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM placeCategoryFilters WHERE id == ?", 1);
        // The id is a constant, so this always observes the one row stored under
        // placeCategoryFiltersId; a filter inserted under any other id is never returned.
        query.bindString(1, "placeCategoryFiltersId");
        String[] tables = {"placeCategoryFilters"};
        PlaceCategoryFilterQuery callable = new PlaceCategoryFilterQuery(this, query);
        // inTransaction is false. Room reruns the callable whenever placeCategoryFilters is
        // written, so subscribers see each insert or delete.
        return RxRoom.createFlowable(database, false, tables, callable);
    }

    @Override
    public final CompletableFromCallable insertPlaceCategoryFilter(StoredPlaceCategoryFilter filter) {
        PlaceCategoryFilterInsertCallable callable = new PlaceCategoryFilterInsertCallable(this, filter);
        return new CompletableFromCallable(callable);
    }
}
