/*
 * Gives blocking access to the survey table: every method runs its SQL on the calling thread and
 * returns only when it is done. Each method first calls assertNotSuspendingTransaction, which
 * throws if the database is inside a suspending (coroutine) transaction. Reads map the surveyId,
 * tripItemId and json columns into StoredSurvey objects and release their query in a finally
 * block. Writes wrap the shared delete statement or the insertion adapter in a transaction on the
 * one database given to the constructor.
 */
package app.storage.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.StoredSurvey;
import com.ixsatix.travel.storage.db.survey.SurveyDatabase;

import java.util.ArrayList;

public final class SurveyDaoImpl extends SurveyDao {
    public final RoomDatabase database;
    public final SurveyDeleteAllStatement deleteStatement;
    public final SurveyInsertionAdapter insertAdapter;

    public SurveyDaoImpl(@NonNull SurveyDatabase surveyDatabase) {
        this.database = surveyDatabase;
        this.insertAdapter = new SurveyInsertionAdapter(surveyDatabase);
        this.deleteStatement = new SurveyDeleteAllStatement(surveyDatabase);
    }

    @Override // app.storage.dao.SurveyDao
    public final void deleteAllSurveys() {
        this.database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in an outer finally, so it
        // is returned even if the delete fails.
        SupportSQLiteStatement statement = this.deleteStatement.acquire();
        try {
            this.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // Reached only when the delete succeeds; otherwise endTransaction rolls it back.
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.deleteStatement.release(statement);
        }
    }

    @Override // app.storage.dao.SurveyDao
    public final ArrayList<StoredSurvey> getAllSurveys() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM survey", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "surveyId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "tripItemId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "json");
            // The list is presized from the row count. An empty table yields an empty list, never
            // null.
            ArrayList<StoredSurvey> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Every column may be NULL here, so each is checked with isNull before getString.
                String string = cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow);
                String string2 = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                String string3 = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                arrayList.add(new StoredSurvey(string, string2, string3));
            }
            return arrayList;
        } finally {
            cursor.close();
            // Unlike the Rx callables, this query is used only once, so it is returned to Room's
            // query pool right after the cursor closes.
            query.release();
        }
    }

    @Override // app.storage.dao.SurveyDao
    public final StoredSurvey getSurvey(String surveyId, String tripItemId) {
        // Both ids must match. LIMIT 1 together with moveToFirst means only the first matching row
        // is read, and no match returns null.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM survey WHERE surveyId = ? AND tripItemId = ? LIMIT 1", 2);
        query.bindString(1, surveyId);
        query.bindString(2, tripItemId);
        this.database.assertNotSuspendingTransaction();
        StoredSurvey storedSurvey = null;
        // Starts as null so that a NULL json column leaves it null in the result.
        String string = null;
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "surveyId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "tripItemId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "json");
            if (cursor.moveToFirst()) {
                String string2 = cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow);
                String string3 = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                if (!cursor.isNull(columnIndexOrThrow3)) {
                    string = cursor.getString(columnIndexOrThrow3);
                }
                storedSurvey = new StoredSurvey(string2, string3, string);
            }
            return storedSurvey;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override // app.storage.dao.SurveyDao
    public final StoredSurvey getSurveyById(String surveyId) {
        // Only surveyId is matched. When several rows share it with different tripItemId values,
        // one of them is returned, and without ORDER BY which one is not fixed.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM survey WHERE surveyId = ? LIMIT 1", 1);
        query.bindString(1, surveyId);
        this.database.assertNotSuspendingTransaction();
        StoredSurvey storedSurvey = null;
        String string = null;
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "surveyId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "tripItemId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "json");
            if (cursor.moveToFirst()) {
                String string2 = cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow);
                String string3 = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                if (!cursor.isNull(columnIndexOrThrow3)) {
                    string = cursor.getString(columnIndexOrThrow3);
                }
                storedSurvey = new StoredSurvey(string2, string3, string);
            }
            // null when no row has this surveyId.
            return storedSurvey;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override // app.storage.dao.SurveyDao
    public final void insertSurveys(ArrayList<StoredSurvey> list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The whole list is inserted in one transaction. If any row throws,
            // setTransactionSuccessful is skipped and none of the rows are kept; an empty list
            // commits with no change.
            this.insertAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
