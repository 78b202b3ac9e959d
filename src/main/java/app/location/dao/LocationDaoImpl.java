package app.location.dao;

import android.database.Cursor;

import b.r.f;
import b.r.h;
import b.r.j;

import com.valletia.kpinspection.model_entities.kpi_models.login.District;
import com.valletia.kpinspection.model_entities.kpi_models.login.Division;
import com.valletia.kpinspection.model_entities.kpi_models.login.Tehsil;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the Tehsil, District and Division tables to their entity classes. Inserts replace a row on
 * conflict, and each read copies the columns into a fresh entity.
 */
@SuppressWarnings("unchecked")
public final class LocationDaoImpl implements LocationDao {
    public final f __db;

    public final b.r.b_2<District> __insertionAdapterOfDistrict;

    public final b.r.b_2<Division> __insertionAdapterOfDivision;

    public final b.r.b_2<Tehsil> __insertionAdapterOfTehsil;

    public final j __preparedStmtOfDeleteDistrict;

    public final j __preparedStmtOfDeleteDivision;

    public final j __preparedStmtOfDeleteTehsil;

    /**
     * The three insert adapters and three delete statements are built once here. The fields are
     * final, so they live as long as this object. Each c() returns the SQL that object runs.
     */
    public LocationDaoImpl(f __db) {
        super();
        this.__db = __db;
        // Each adapter binds an entity's fields onto the wrapped SQLiteStatement (statement.b).
        this.__insertionAdapterOfTehsil = new b.r.b_2<Tehsil>(__db) {
            @Override
            public String c() {
                // nullif(?, 0) turns an id of 0 into NULL, so an entity whose id was never set is
                // written without an explicit id instead of with id 0. OR REPLACE deletes a row
                // that clashes on a unique or primary key and writes this one in its place, so a
                // duplicate is overwritten rather than rejected.
                return "INSERT OR REPLACE INTO `Tehsil_Table` (`id`,`tehsilId`,`tehsilName`,`tehsilIsThq`,`isPermittedLocal`,`isExcludedLocal`,`districtId`,`provinceId`,`tehsilStatus`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void e(b.t.a.f.f statement, Tehsil value) {
                statement.b.bindLong(1, value.getId());
                // Every nullable string goes through the bindNull branch because
                // SQLiteProgram.bindString throws IllegalArgumentException when given a null
                // value.
                if (value.getTehsilId() == null) {
                    statement.b.bindNull(2);
                } else {
                    statement.b.bindString(2, value.getTehsilId());
                }
                if (value.getTehsilName() == null) {
                    statement.b.bindNull(3);
                } else {
                    statement.b.bindString(3, value.getTehsilName());
                }
                if (value.getTehsilIsThq() == null) {
                    statement.b.bindNull(4);
                } else {
                    statement.b.bindString(4, value.getTehsilIsThq());
                }
                if (value.getIsPermittedLocal() == null) {
                    statement.b.bindNull(5);
                } else {
                    statement.b.bindString(5, value.getIsPermittedLocal());
                }
                if (value.getIsExcludedLocal() == null) {
                    statement.b.bindNull(6);
                } else {
                    statement.b.bindString(6, value.getIsExcludedLocal());
                }
                if (value.getDistrictId() == null) {
                    statement.b.bindNull(7);
                } else {
                    statement.b.bindString(7, value.getDistrictId());
                }
                if (value.getProvinceId() == null) {
                    statement.b.bindNull(8);
                } else {
                    statement.b.bindString(8, value.getProvinceId());
                }
                if (value.getTehsilStatus() == null) {
                    statement.b.bindNull(9);
                } else {
                    statement.b.bindString(9, value.getTehsilStatus());
                }
            }
        };
        // District parameters 1 to 7 follow the column list in c(). A null string field is bound
        // as NULL, and an id of 0 becomes NULL through nullif.
        this.__insertionAdapterOfDistrict = new b.r.b_2<District>(__db) {
            @Override
            public String c() {
                return "INSERT OR REPLACE INTO `District_Table` (`id`,`districtId`,`districtName`,`districtIsDhq`,`districtDivisionId`,`districtProvinceId`,`districtStatus`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void e(b.t.a.f.f statement, District value) {
                statement.b.bindLong(1, value.getId());
                if (value.getDistrictId() == null) {
                    statement.b.bindNull(2);
                } else {
                    statement.b.bindString(2, value.getDistrictId());
                }
                if (value.getDistrictName() == null) {
                    statement.b.bindNull(3);
                } else {
                    statement.b.bindString(3, value.getDistrictName());
                }
                if (value.getDistrictIsDhq() == null) {
                    statement.b.bindNull(4);
                } else {
                    statement.b.bindString(4, value.getDistrictIsDhq());
                }
                if (value.getDistrictDivisionId() == null) {
                    statement.b.bindNull(5);
                } else {
                    statement.b.bindString(5, value.getDistrictDivisionId());
                }
                if (value.getDistrictProvinceId() == null) {
                    statement.b.bindNull(6);
                } else {
                    statement.b.bindString(6, value.getDistrictProvinceId());
                }
                if (value.getDistrictStatus() == null) {
                    statement.b.bindNull(7);
                } else {
                    statement.b.bindString(7, value.getDistrictStatus());
                }
            }
        };
        // Division parameters 1 to 5 follow the column list in c(). Null string fields are bound
        // as NULL.
        this.__insertionAdapterOfDivision = new b.r.b_2<Division>(__db) {
            @Override
            public String c() {
                return "INSERT OR REPLACE INTO `Division_Table` (`id`,`divisionId`,`divisionName`,`divisionProvinceId`,`divisionStatus`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void e(b.t.a.f.f statement, Division value) {
                statement.b.bindLong(1, value.getId());
                if (value.getDivisionId() == null) {
                    statement.b.bindNull(2);
                } else {
                    statement.b.bindString(2, value.getDivisionId());
                }
                if (value.getDivisionName() == null) {
                    statement.b.bindNull(3);
                } else {
                    statement.b.bindString(3, value.getDivisionName());
                }
                if (value.getDivisionProvinceId() == null) {
                    statement.b.bindNull(4);
                } else {
                    statement.b.bindString(4, value.getDivisionProvinceId());
                }
                if (value.getDivisionStatus() == null) {
                    statement.b.bindNull(5);
                } else {
                    statement.b.bindString(5, value.getDivisionStatus());
                }
            }
        };
        this.__preparedStmtOfDeleteTehsil = new j(__db) {
            @Override
            public String c() {
                // Removes every tehsil row. With no WHERE clause it cannot target a single
                // district.
                return "DELETE FROM Tehsil_Table";
            }
        };
        this.__preparedStmtOfDeleteDivision = new j(__db) {
            @Override
            public String c() {
                // Removes every division row, with no filter.
                return "DELETE FROM Division_Table";
            }
        };
        this.__preparedStmtOfDeleteDistrict = new j(__db) {
            @Override
            public String c() {
                // Removes every district row, with no filter.
                return "DELETE FROM District_Table";
            }
        };
    }

    @Override
    public List<Tehsil> getTehsilsByDistrictId(final String districtId) {
        // When districtId is null it is not bound as a string, and SQL = never matches a NULL. So
        // a null argument returns an empty list, not the tehsils whose districtId is NULL.
        final String _sql = "SELECT * FROM Tehsil_Table WHERE districtId = ?";
        final h _statement = h.c(_sql, 1);
        int _argIndex = 1;
        if (districtId == null) {
            _statement.d(_argIndex);
        } else {
            _statement.e(_argIndex, districtId);
        }
        __db.b();
        final Cursor _cursor = b.r.l.b_2.a(__db, _statement, false, null);
        try {
            // Each index is fetched by column name once, before any row is read, and reused for
            // every row.
            final int _cursorIndexOfId = b.g.b.f.A(_cursor, "id");
            final int _cursorIndexOfTehsilId = b.g.b.f.A(_cursor, "tehsilId");
            final int _cursorIndexOfTehsilName = b.g.b.f.A(_cursor, "tehsilName");
            final int _cursorIndexOfTehsilIsThq = b.g.b.f.A(_cursor, "tehsilIsThq");
            final int _cursorIndexOfIsPermittedLocal = b.g.b.f.A(_cursor, "isPermittedLocal");
            final int _cursorIndexOfIsExcludedLocal = b.g.b.f.A(_cursor, "isExcludedLocal");
            final int _cursorIndexOfDistrictId = b.g.b.f.A(_cursor, "districtId");
            final int _cursorIndexOfProvinceId = b.g.b.f.A(_cursor, "provinceId");
            final int _cursorIndexOfTehsilStatus = b.g.b.f.A(_cursor, "tehsilStatus");
            // There is no ORDER BY, so the list comes back in whatever order SQLite returns the
            // rows. The list is sized from the row count up front. An empty result gives an empty
            // list, never null.
            final List<Tehsil> _result = new ArrayList<Tehsil>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Tehsil _item;
                _item = new Tehsil();
                final int _tmpId;
                // id is read back as an int, while the adapters bind it with bindLong. Stored ids
                // must stay within int range to round-trip.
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
            return _result;
        } finally {
            // Closing in finally releases the cursor even when a getter or setter throws partway
            // through a row.
            _cursor.close();
            _statement.f();
        }
    }

    @Override
    public Tehsil getTehsilByDistrictAndId(final String districtId, final String tehsilId) {
        // Only the first matching row is read. If several rows share both ids, which one comes
        // back is undefined because there is no ORDER BY. No match gives null, and so does a null
        // in either argument.
        final String _sql = "SELECT * FROM Tehsil_Table WHERE districtId = ? AND tehsilId = ?";
        final h _statement = h.c(_sql, 2);
        int _argIndex = 1;
        if (districtId == null) {
            _statement.d(_argIndex);
        } else {
            _statement.e(_argIndex, districtId);
        }
        _argIndex = 2;
        if (tehsilId == null) {
            _statement.d(_argIndex);
        } else {
            _statement.e(_argIndex, tehsilId);
        }
        __db.b();
        final Cursor _cursor = b.r.l.b_2.a(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = b.g.b.f.A(_cursor, "id");
            final int _cursorIndexOfTehsilId = b.g.b.f.A(_cursor, "tehsilId");
            final int _cursorIndexOfTehsilName = b.g.b.f.A(_cursor, "tehsilName");
            final int _cursorIndexOfTehsilIsThq = b.g.b.f.A(_cursor, "tehsilIsThq");
            final int _cursorIndexOfIsPermittedLocal = b.g.b.f.A(_cursor, "isPermittedLocal");
            final int _cursorIndexOfIsExcludedLocal = b.g.b.f.A(_cursor, "isExcludedLocal");
            final int _cursorIndexOfDistrictId = b.g.b.f.A(_cursor, "districtId");
            final int _cursorIndexOfProvinceId = b.g.b.f.A(_cursor, "provinceId");
            final int _cursorIndexOfTehsilStatus = b.g.b.f.A(_cursor, "tehsilStatus");
            final Tehsil _result;
            // moveToFirst is false on an empty result, which leads to the null return below.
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
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.f();
        }
    }

    @Override
    public List<District> getAllDistricts() {
        // Reads every district with no filter and no ORDER BY. An empty table yields an empty
        // list.
        final String _sql = "SELECT * FROM District_Table";
        final h _statement = h.c(_sql, 0);
        __db.b();
        final Cursor _cursor = b.r.l.b_2.a(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = b.g.b.f.A(_cursor, "id");
            final int _cursorIndexOfDistrictId = b.g.b.f.A(_cursor, "districtId");
            final int _cursorIndexOfDistrictName = b.g.b.f.A(_cursor, "districtName");
            final int _cursorIndexOfDistrictIsDhq = b.g.b.f.A(_cursor, "districtIsDhq");
            final int _cursorIndexOfDistrictDivisionId = b.g.b.f.A(_cursor, "districtDivisionId");
            final int _cursorIndexOfDistrictProvinceId = b.g.b.f.A(_cursor, "districtProvinceId");
            final int _cursorIndexOfDistrictStatus = b.g.b.f.A(_cursor, "districtStatus");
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
            _statement.f();
        }
    }

    @Override
    public District getDistrictById(final String districtId) {
        // A null districtId is not bound as a string, and = never matches NULL, so null returns
        // null. If several rows share a districtId, only the first row returned is mapped.
        final String _sql = "SELECT * FROM District_Table WHERE districtId = ?";
        final h _statement = h.c(_sql, 1);
        int _argIndex = 1;
        if (districtId == null) {
            _statement.d(_argIndex);
        } else {
            _statement.e(_argIndex, districtId);
        }
        __db.b();
        final Cursor _cursor = b.r.l.b_2.a(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = b.g.b.f.A(_cursor, "id");
            final int _cursorIndexOfDistrictId = b.g.b.f.A(_cursor, "districtId");
            final int _cursorIndexOfDistrictName = b.g.b.f.A(_cursor, "districtName");
            final int _cursorIndexOfDistrictIsDhq = b.g.b.f.A(_cursor, "districtIsDhq");
            final int _cursorIndexOfDistrictDivisionId = b.g.b.f.A(_cursor, "districtDivisionId");
            final int _cursorIndexOfDistrictProvinceId = b.g.b.f.A(_cursor, "districtProvinceId");
            final int _cursorIndexOfDistrictStatus = b.g.b.f.A(_cursor, "districtStatus");
            final District _result;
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
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.f();
        }
    }
}
