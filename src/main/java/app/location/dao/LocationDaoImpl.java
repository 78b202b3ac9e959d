/*
 * Implements the location data-access interface on Room for three tables: tehsils, districts and
 * divisions. The constructor builds one upsert adapter and one clear-table statement per table,
 * and all of them share the single RoomDatabase passed in. Each query method follows the same
 * steps: acquire a pooled query, bind its arguments, run it on that database, map each row's
 * columns onto a fresh entity through its setters, then close the cursor and release the query in
 * a finally block. Lookups return a list of every matching row or the first match, with null when
 * nothing matches.
 */
package app.location.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valletia.kpinspection.model_entities.kpi_models.login.District;
import com.valletia.kpinspection.model_entities.kpi_models.login.Division;
import com.valletia.kpinspection.model_entities.kpi_models.login.Tehsil;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class LocationDaoImpl implements LocationDao {
    /**
     * The database every adapter, statement and query in this class runs against; it is fixed at
     * construction and never replaced.
     */
    public final RoomDatabase __db;

    /**
     * Upsert adapters, one per entity type, each built over __db in the constructor; their SQL and
     * bind order must match the column order of their own table.
     */
    public final EntityInsertionAdapter<District> __insertionAdapterOfDistrict;

    public final EntityInsertionAdapter<Division> __insertionAdapterOfDivision;

    public final EntityInsertionAdapter<Tehsil> __insertionAdapterOfTehsil;

    /**
     * Reusable DELETE statements that clear each whole table. Room's SharedSQLiteStatement
     * compiles its query once and hands the same compiled statement out again while it is not in
     * use.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteDistrict;

    public final SharedSQLiteStatement __preparedStmtOfDeleteDivision;

    public final SharedSQLiteStatement __preparedStmtOfDeleteTehsil;

    /**
     * All adapters and statements are built here, so none of them can be null once the object
     * exists. They only hold SQL and bind logic and do not touch the database until they are used.
     */
    public LocationDaoImpl(RoomDatabase __db) {
        super();
        this.__db = __db;
        // Each adapter binds an entity's fields onto the wrapped SQLiteStatement (statement.b).
        this.__insertionAdapterOfTehsil = new EntityInsertionAdapter<Tehsil>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE makes this an upsert: a row that clashes on a unique or
                // primary key is deleted and the new one written. nullif(?, 0) turns an id of 0
                // into NULL, so a fresh Tehsil with id 0 gets a key chosen by SQLite instead of a
                // literal 0.
                return "INSERT OR REPLACE INTO `Tehsil_Table` (`id`,`tehsilId`,`tehsilName`,`tehsilIsThq`,`isPermittedLocal`,`isExcludedLocal`,`districtId`,`provinceId`,`tehsilStatus`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Tehsil value) {
                // The id is bound as a long and is never null. An id of 0 is then turned into NULL
                // by the nullif in the SQL above.
                statement.bindLong(1, value.getId());
                // Every string field follows the same pattern: a null getter result binds SQL
                // NULL, because bindString does not accept null. Positions 2 to 9 must stay in the
                // same order as the column list in createQuery.
                if (value.getTehsilId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getTehsilId());
                }
                if (value.getTehsilName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getTehsilName());
                }
                if (value.getTehsilIsThq() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getTehsilIsThq());
                }
                if (value.getIsPermittedLocal() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getIsPermittedLocal());
                }
                if (value.getIsExcludedLocal() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getIsExcludedLocal());
                }
                if (value.getDistrictId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getDistrictId());
                }
                if (value.getProvinceId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getProvinceId());
                }
                if (value.getTehsilStatus() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getTehsilStatus());
                }
            }
        };
        // Same scheme as the tehsil adapter, over seven District columns. Position 1 is the id,
        // which nullif turns into NULL when it is 0.
        this.__insertionAdapterOfDistrict = new EntityInsertionAdapter<District>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `District_Table` (`id`,`districtId`,`districtName`,`districtIsDhq`,`districtDivisionId`,`districtProvinceId`,`districtStatus`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, District value) {
                // Column positions run 1 = id up to 7 = districtStatus. Adding a District column
                // means updating the SQL column list and this bind sequence together.
                statement.bindLong(1, value.getId());
                if (value.getDistrictId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getDistrictId());
                }
                if (value.getDistrictName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getDistrictName());
                }
                if (value.getDistrictIsDhq() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getDistrictIsDhq());
                }
                if (value.getDistrictDivisionId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getDistrictDivisionId());
                }
                if (value.getDistrictProvinceId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getDistrictProvinceId());
                }
                if (value.getDistrictStatus() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getDistrictStatus());
                }
            }
        };
        this.__insertionAdapterOfDivision = new EntityInsertionAdapter<Division>(__db) {
            @Override
            public String createQuery() {
                // Division upsert over five columns, using the same nullif(?, 0) id handling and
                // replace-on-conflict rule as the other two adapters.
                return "INSERT OR REPLACE INTO `Division_Table` (`id`,`divisionId`,`divisionName`,`divisionProvinceId`,`divisionStatus`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Division value) {
                // Binds id, divisionId, divisionName, divisionProvinceId and divisionStatus to
                // positions 1 to 5, with null strings sent as SQL NULL.
                statement.bindLong(1, value.getId());
                if (value.getDivisionId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getDivisionId());
                }
                if (value.getDivisionName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getDivisionName());
                }
                if (value.getDivisionProvinceId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getDivisionProvinceId());
                }
                if (value.getDivisionStatus() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getDivisionStatus());
                }
            }
        };
        // No WHERE clause, so running this statement empties Tehsil_Table completely. The division
        // and district statements below do the same for their own tables.
        this.__preparedStmtOfDeleteTehsil = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM Tehsil_Table";
            }
        };
        this.__preparedStmtOfDeleteDivision = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM Division_Table";
            }
        };
        this.__preparedStmtOfDeleteDistrict = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM District_Table";
            }
        };
    }

    @Override
    public List<Tehsil> getTehsilsByDistrictId(final String districtId) {
        // Matches by the string districtId column, not by the numeric id key. Several tehsils can
        // share a district, so the result is a list.
        final String _sql = "SELECT * FROM Tehsil_Table WHERE districtId = ?";
        // Takes a query object from Room's pool with room for one argument. It must be handed back
        // with release() once the cursor is closed, which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // When districtId is null, NULL is bound and the condition becomes districtId = NULL. That
        // comparison is never true in SQL, so the method returns an empty list, not the rows whose
        // districtId is NULL.
        if (districtId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, districtId);
        }
        // Room's guard that throws if this blocking query is called inside a coroutine-suspending
        // transaction, where the connection belongs to another context.
        __db.assertNotSuspendingTransaction();
        // false asks Room not to copy the rows into an in-memory cursor, and null means there is
        // no cancellation signal. The cursor reads directly from the database.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up once, before the loop, not once per row. A missing
            // column throws at this point, so a schema that no longer matches the SQL fails before
            // any entity is built.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTehsilId = CursorUtil.getColumnIndexOrThrow(_cursor, "tehsilId");
            final int _cursorIndexOfTehsilName = CursorUtil.getColumnIndexOrThrow(_cursor, "tehsilName");
            final int _cursorIndexOfTehsilIsThq = CursorUtil.getColumnIndexOrThrow(_cursor, "tehsilIsThq");
            final int _cursorIndexOfIsPermittedLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "isPermittedLocal");
            final int _cursorIndexOfIsExcludedLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "isExcludedLocal");
            final int _cursorIndexOfDistrictId = CursorUtil.getColumnIndexOrThrow(_cursor, "districtId");
            final int _cursorIndexOfProvinceId = CursorUtil.getColumnIndexOrThrow(_cursor, "provinceId");
            final int _cursorIndexOfTehsilStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "tehsilStatus");
            // The list is created with the cursor's row count as its starting capacity; for
            // example, a district with 4 tehsils allocates room for exactly 4 items.
            final List<Tehsil> _result = new ArrayList<Tehsil>(_cursor.getCount());
            // moveToNext starts before the first row, so with zero matching rows the loop body
            // never runs and an empty list comes back, not null.
            while(_cursor.moveToNext()) {
                final Tehsil _item;
                _item = new Tehsil();
                final int _tmpId;
                // getInt reads the integer key. Each getString below returns null for a SQL NULL
                // column, so null fields in the table come back as null entity fields.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpTehsilId;
                _tmpTehsilId = _cursor.getString(_cursorIndexOfTehsilId);
                _item.setTehsilId(_tmpTehsilId);
                final String _tmpTehsilName;
                _tmpTehsilName = _cursor.getString(_cursorIndexOfTehsilName);
                _item.setTehsilName(_tmpTehsilName);
                final String _tmpTehsilIsThq;
                _tmpTehsilIsThq = _cursor.getString(_cursorIndexOfTehsilIsThq);
                _item.setTehsilIsThq(_tmpTehsilIsThq);
                final String _tmpIsPermittedLocal;
                _tmpIsPermittedLocal = _cursor.getString(_cursorIndexOfIsPermittedLocal);
                _item.setIsPermittedLocal(_tmpIsPermittedLocal);
                final String _tmpIsExcludedLocal;
                _tmpIsExcludedLocal = _cursor.getString(_cursorIndexOfIsExcludedLocal);
                _item.setIsExcludedLocal(_tmpIsExcludedLocal);
                final String _tmpDistrictId;
                _tmpDistrictId = _cursor.getString(_cursorIndexOfDistrictId);
                _item.setDistrictId(_tmpDistrictId);
                final String _tmpProvinceId;
                _tmpProvinceId = _cursor.getString(_cursorIndexOfProvinceId);
                _item.setProvinceId(_tmpProvinceId);
                final String _tmpTehsilStatus;
                _tmpTehsilStatus = _cursor.getString(_cursorIndexOfTehsilStatus);
                _item.setTehsilStatus(_tmpTehsilStatus);
                _result.add(_item);
            }
            // The return happens inside try, so the finally block still closes the cursor and
            // releases the query after the list has been built.
            return _result;
        } finally {
            // The cursor is closed before the query is released back to the pool, and both happen
            // even if a column lookup throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Tehsil getTehsilByDistrictAndId(final String districtId, final String tehsilId) {
        // Both conditions must hold. A null for either argument binds NULL, which matches no row,
        // so the method then returns null.
        final String _sql = "SELECT * FROM Tehsil_Table WHERE districtId = ? AND tehsilId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (districtId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, districtId);
        }
        // The index is set to the second placeholder, tehsilId; the two values are bound in the
        // same order as the ? marks.
        _argIndex = 2;
        if (tehsilId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, tehsilId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTehsilId = CursorUtil.getColumnIndexOrThrow(_cursor, "tehsilId");
            final int _cursorIndexOfTehsilName = CursorUtil.getColumnIndexOrThrow(_cursor, "tehsilName");
            final int _cursorIndexOfTehsilIsThq = CursorUtil.getColumnIndexOrThrow(_cursor, "tehsilIsThq");
            final int _cursorIndexOfIsPermittedLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "isPermittedLocal");
            final int _cursorIndexOfIsExcludedLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "isExcludedLocal");
            final int _cursorIndexOfDistrictId = CursorUtil.getColumnIndexOrThrow(_cursor, "districtId");
            final int _cursorIndexOfProvinceId = CursorUtil.getColumnIndexOrThrow(_cursor, "provinceId");
            final int _cursorIndexOfTehsilStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "tehsilStatus");
            final Tehsil _result;
            // Only the first row is read. If several rows share the same districtId and tehsilId,
            // the others are ignored, and which one comes first is not fixed because the query has
            // no ORDER BY.
            if (_cursor.moveToFirst()) {
                _result = new Tehsil();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpTehsilId;
                _tmpTehsilId = _cursor.getString(_cursorIndexOfTehsilId);
                _result.setTehsilId(_tmpTehsilId);
                final String _tmpTehsilName;
                _tmpTehsilName = _cursor.getString(_cursorIndexOfTehsilName);
                _result.setTehsilName(_tmpTehsilName);
                final String _tmpTehsilIsThq;
                _tmpTehsilIsThq = _cursor.getString(_cursorIndexOfTehsilIsThq);
                _result.setTehsilIsThq(_tmpTehsilIsThq);
                final String _tmpIsPermittedLocal;
                _tmpIsPermittedLocal = _cursor.getString(_cursorIndexOfIsPermittedLocal);
                _result.setIsPermittedLocal(_tmpIsPermittedLocal);
                final String _tmpIsExcludedLocal;
                _tmpIsExcludedLocal = _cursor.getString(_cursorIndexOfIsExcludedLocal);
                _result.setIsExcludedLocal(_tmpIsExcludedLocal);
                final String _tmpDistrictId;
                _tmpDistrictId = _cursor.getString(_cursorIndexOfDistrictId);
                _result.setDistrictId(_tmpDistrictId);
                final String _tmpProvinceId;
                _tmpProvinceId = _cursor.getString(_cursorIndexOfProvinceId);
                _result.setProvinceId(_tmpProvinceId);
                final String _tmpTehsilStatus;
                _tmpTehsilStatus = _cursor.getString(_cursorIndexOfTehsilStatus);
                _result.setTehsilStatus(_tmpTehsilStatus);
            } else {
                // No matching row gives a null result, so callers must check for null before using
                // it.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * No arguments, so every row of District_Table is returned in whatever order SQLite yields
     * them, because there is no ORDER BY.
     */
    @Override
    public List<District> getAllDistricts() {
        final String _sql = "SELECT * FROM District_Table";
        // The argument count is 0 to match the SQL, which has no placeholders, but the query
        // object still comes from the pool and must be released.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDistrictId = CursorUtil.getColumnIndexOrThrow(_cursor, "districtId");
            final int _cursorIndexOfDistrictName = CursorUtil.getColumnIndexOrThrow(_cursor, "districtName");
            final int _cursorIndexOfDistrictIsDhq = CursorUtil.getColumnIndexOrThrow(_cursor, "districtIsDhq");
            final int _cursorIndexOfDistrictDivisionId = CursorUtil.getColumnIndexOrThrow(_cursor, "districtDivisionId");
            final int _cursorIndexOfDistrictProvinceId = CursorUtil.getColumnIndexOrThrow(_cursor, "districtProvinceId");
            final int _cursorIndexOfDistrictStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "districtStatus");
            // An empty table gives an empty list, not null, because the list exists before the
            // loop runs.
            final List<District> _result = new ArrayList<District>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final District _item;
                _item = new District();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpDistrictId;
                _tmpDistrictId = _cursor.getString(_cursorIndexOfDistrictId);
                _item.setDistrictId(_tmpDistrictId);
                final String _tmpDistrictName;
                _tmpDistrictName = _cursor.getString(_cursorIndexOfDistrictName);
                _item.setDistrictName(_tmpDistrictName);
                final String _tmpDistrictIsDhq;
                _tmpDistrictIsDhq = _cursor.getString(_cursorIndexOfDistrictIsDhq);
                _item.setDistrictIsDhq(_tmpDistrictIsDhq);
                final String _tmpDistrictDivisionId;
                _tmpDistrictDivisionId = _cursor.getString(_cursorIndexOfDistrictDivisionId);
                _item.setDistrictDivisionId(_tmpDistrictDivisionId);
                final String _tmpDistrictProvinceId;
                _tmpDistrictProvinceId = _cursor.getString(_cursorIndexOfDistrictProvinceId);
                _item.setDistrictProvinceId(_tmpDistrictProvinceId);
                final String _tmpDistrictStatus;
                _tmpDistrictStatus = _cursor.getString(_cursorIndexOfDistrictStatus);
                _item.setDistrictStatus(_tmpDistrictStatus);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Looks a district up by its string districtId, not by the numeric id key, and returns at most
     * one District.
     */
    @Override
    public District getDistrictById(final String districtId) {
        // A null districtId is bound as NULL, which never compares equal, so the method returns
        // null.
        final String _sql = "SELECT * FROM District_Table WHERE districtId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (districtId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, districtId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDistrictId = CursorUtil.getColumnIndexOrThrow(_cursor, "districtId");
            final int _cursorIndexOfDistrictName = CursorUtil.getColumnIndexOrThrow(_cursor, "districtName");
            final int _cursorIndexOfDistrictIsDhq = CursorUtil.getColumnIndexOrThrow(_cursor, "districtIsDhq");
            final int _cursorIndexOfDistrictDivisionId = CursorUtil.getColumnIndexOrThrow(_cursor, "districtDivisionId");
            final int _cursorIndexOfDistrictProvinceId = CursorUtil.getColumnIndexOrThrow(_cursor, "districtProvinceId");
            final int _cursorIndexOfDistrictStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "districtStatus");
            final District _result;
            // When several rows share the districtId, only the first row the cursor yields is
            // mapped into the result.
            if (_cursor.moveToFirst()) {
                _result = new District();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpDistrictId;
                _tmpDistrictId = _cursor.getString(_cursorIndexOfDistrictId);
                _result.setDistrictId(_tmpDistrictId);
                final String _tmpDistrictName;
                _tmpDistrictName = _cursor.getString(_cursorIndexOfDistrictName);
                _result.setDistrictName(_tmpDistrictName);
                final String _tmpDistrictIsDhq;
                _tmpDistrictIsDhq = _cursor.getString(_cursorIndexOfDistrictIsDhq);
                _result.setDistrictIsDhq(_tmpDistrictIsDhq);
                final String _tmpDistrictDivisionId;
                _tmpDistrictDivisionId = _cursor.getString(_cursorIndexOfDistrictDivisionId);
                _result.setDistrictDivisionId(_tmpDistrictDivisionId);
                final String _tmpDistrictProvinceId;
                _tmpDistrictProvinceId = _cursor.getString(_cursorIndexOfDistrictProvinceId);
                _result.setDistrictProvinceId(_tmpDistrictProvinceId);
                final String _tmpDistrictStatus;
                _tmpDistrictStatus = _cursor.getString(_cursorIndexOfDistrictStatus);
                _result.setDistrictStatus(_tmpDistrictStatus);
            } else {
                // With no matching district the result is null; the finally block still closes the
                // cursor and releases the query.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
