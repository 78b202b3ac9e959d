/*
 * Implements AppDB on Room's open helper for a version 1 schema with three location tables,
 * District_Table, Division_Table and Tehsil_Table, whose columns are all TEXT except an
 * autoincrement integer id. createOpenHelper wires a RoomOpenHelper delegate that creates, drops
 * and validates these tables, records the schema identity hash, and forwards create and open
 * events to registered callbacks. createInvalidationTracker watches the same three tables, and
 * clearAllTables empties them. getRecordDao hands out one lazily built LocationDaoImpl shared by
 * all callers.
 */
package com.valletia.kpinspection.application;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.location.dao.LocationDao;
import app.location.dao.LocationDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDB_Impl extends AppDB {
  /**
   * volatile so a DAO published inside the synchronized block is seen by threads that read it on
   * the unlocked fast path.
   */
  public volatile LocationDao recordDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) declares schema version 1, the version the open helper uses to decide between
    // create, upgrade and downgrade.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `District_Table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `districtId` TEXT, `districtName` TEXT, `districtIsDhq` TEXT, `districtDivisionId` TEXT, `districtProvinceId` TEXT, `districtStatus` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Division_Table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `divisionId` TEXT, `divisionName` TEXT, `divisionProvinceId` TEXT, `divisionStatus` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Tehsil_Table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tehsilId` TEXT, `tehsilName` TEXT, `tehsilIsThq` TEXT, `isPermittedLocal` TEXT, `isExcludedLocal` TEXT, `districtId` TEXT, `provinceId` TEXT, `tehsilStatus` TEXT)");
        // room_master_table keeps a single row, id 42, holding the identity hash. On later opens
        // RoomOpenHelper compares it with the first hash passed at the end of this constructor and
        // rejects a file whose hash differs.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'eed1890486746ac4acc4b7d599dd9208')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // room_master_table is left in place; createAllTables rewrites its row when the tables are
        // rebuilt.
        _db.execSQL("DROP TABLE IF EXISTS `District_Table`");
        _db.execSQL("DROP TABLE IF EXISTS `Division_Table`");
        _db.execSQL("DROP TABLE IF EXISTS `Tehsil_Table`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs only when the database file is first created, after createAllTables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker is initialised on it and before user
        // callbacks run, so both see an open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each table is checked by building the expected column map and comparing it with
        // TableInfo.read, which reads the live schema. The column arguments are name, type,
        // not-null flag and primary key position, so only id is NOT NULL, with key position 1.
        final HashMap<String, TableInfo.Column> _columnsDistrictTable = new HashMap<String, TableInfo.Column>(7);
        _columnsDistrictTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistrictTable.put("districtId", new TableInfo.Column("districtId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistrictTable.put("districtName", new TableInfo.Column("districtName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistrictTable.put("districtIsDhq", new TableInfo.Column("districtIsDhq", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistrictTable.put("districtDivisionId", new TableInfo.Column("districtDivisionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistrictTable.put("districtProvinceId", new TableInfo.Column("districtProvinceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistrictTable.put("districtStatus", new TableInfo.Column("districtStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDistrictTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDistrictTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDistrictTable = new TableInfo("District_Table", _columnsDistrictTable, _foreignKeysDistrictTable, _indicesDistrictTable);
        final TableInfo _existingDistrictTable = TableInfo.read(_db, "District_Table");
        // The first mismatch ends validation. For example, a District_Table missing districtStatus
        // yields a failure listing the expected and found layouts, and Room refuses to open the
        // database.
        if (! _infoDistrictTable.equals(_existingDistrictTable)) {
          return new RoomOpenHelper.ValidationResult(false, "District_Table(com.valletia.kpinspection.model_entities.kpi_models.login.District).\n"
                  + " Expected:\n" + _infoDistrictTable + "\n"
                  + " Found:\n" + _existingDistrictTable);
        }
        final HashMap<String, TableInfo.Column> _columnsDivisionTable = new HashMap<String, TableInfo.Column>(5);
        _columnsDivisionTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDivisionTable.put("divisionId", new TableInfo.Column("divisionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDivisionTable.put("divisionName", new TableInfo.Column("divisionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDivisionTable.put("divisionProvinceId", new TableInfo.Column("divisionProvinceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDivisionTable.put("divisionStatus", new TableInfo.Column("divisionStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDivisionTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDivisionTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDivisionTable = new TableInfo("Division_Table", _columnsDivisionTable, _foreignKeysDivisionTable, _indicesDivisionTable);
        final TableInfo _existingDivisionTable = TableInfo.read(_db, "Division_Table");
        if (! _infoDivisionTable.equals(_existingDivisionTable)) {
          return new RoomOpenHelper.ValidationResult(false, "Division_Table(com.valletia.kpinspection.model_entities.kpi_models.login.Division).\n"
                  + " Expected:\n" + _infoDivisionTable + "\n"
                  + " Found:\n" + _existingDivisionTable);
        }
        final HashMap<String, TableInfo.Column> _columnsTehsilTable = new HashMap<String, TableInfo.Column>(9);
        _columnsTehsilTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTehsilTable.put("tehsilId", new TableInfo.Column("tehsilId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTehsilTable.put("tehsilName", new TableInfo.Column("tehsilName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTehsilTable.put("tehsilIsThq", new TableInfo.Column("tehsilIsThq", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTehsilTable.put("isPermittedLocal", new TableInfo.Column("isPermittedLocal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTehsilTable.put("isExcludedLocal", new TableInfo.Column("isExcludedLocal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTehsilTable.put("districtId", new TableInfo.Column("districtId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTehsilTable.put("provinceId", new TableInfo.Column("provinceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTehsilTable.put("tehsilStatus", new TableInfo.Column("tehsilStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTehsilTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTehsilTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTehsilTable = new TableInfo("Tehsil_Table", _columnsTehsilTable, _foreignKeysTehsilTable, _indicesTehsilTable);
        final TableInfo _existingTehsilTable = TableInfo.read(_db, "Tehsil_Table");
        if (! _infoTehsilTable.equals(_existingTehsilTable)) {
          return new RoomOpenHelper.ValidationResult(false, "Tehsil_Table(com.valletia.kpinspection.model_entities.kpi_models.login.Tehsil).\n"
                  + " Expected:\n" + _infoTehsilTable + "\n"
                  + " Found:\n" + _existingTehsilTable);
        }
        // All three tables matched, so the open proceeds.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "eed1890486746ac4acc4b7d599dd9208", "ee3779b6db0585d3603b55e2ec837e13");
    // The helper's file name comes from the Room builder, which AppDB sets to AppDB; the delegate
    // above is its callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration builds the actual SQLite helper; Room uses its default
    // framework factory when none was set.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty; observers are notified
    // when writes touch any of the three named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "District_Table","Division_Table","Tehsil_Table");
  }

  /**
   * Empties the three tables in one transaction, then lets SQLite reclaim the space.
   */
  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, since the deletes and VACUUM can block for a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes commit together or not at all: without setTransactionSuccessful,
      // endTransaction rolls them back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `District_Table`");
      _db.execSQL("DELETE FROM `Division_Table`");
      _db.execSQL("DELETE FROM `Tehsil_Table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint after the transaction ends moves logged pages into the main file
      // before VACUUM rewrites it; the cursor is closed at once because only the side effect
      // matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped when the caller still holds an outer
      // one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public LocationDao getRecordDao() {
    // Fast path without locking once the DAO exists; the second null check inside the lock stops
    // two threads from each building one.
    if (recordDao != null) {
      return recordDao;
    } else {
      synchronized(this) {
        if(recordDao == null) {
          recordDao = new LocationDaoImpl(this);
        }  
        return recordDao;
      }
    }
  }
}
