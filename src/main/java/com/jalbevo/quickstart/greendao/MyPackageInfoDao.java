/*
 * Maps installed-app records between MyPackageInfo objects and the MY_PACKAGE_INFO SQLite table
 * through greenDAO's AbstractDao. createTable and dropTable manage the schema, the two bindValues
 * overloads write an entity into a prepared statement, and readKey and both readEntity methods
 * read a cursor row back. Every mapping rests on one fixed column order: SQL parameter n, cursor
 * column offset + n - 1 and Property ordinal n - 1 all refer to the same column. Adding, removing
 * or reordering a column means changing the CREATE TABLE text, both bindValues methods, both
 * readEntity methods, readKey and Properties together.
 */
package com.jalbevo.quickstart.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalbevo.quickstart.entity.MyPackageInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class MyPackageInfoDao extends AbstractDao<MyPackageInfo, Long> {

    /**
     * Table name as unquoted text; the SQL statements in this class write it out again in double
     * quotes instead of using this constant, so a rename must touch both.
     */
    public static final String TABLENAME = "MY_PACKAGE_INFO";

    /**
     * The config and session are only handed to AbstractDao, which keeps them; this class holds no
     * state of its own.
     */
    public MyPackageInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * ifNotExists adds IF NOT EXISTS to both the table and the index, so calling it twice with
     * true is harmless, while calling it twice with false fails on the second CREATE TABLE.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here sets the positions used everywhere else. For example, _id is the 17th
        // column, which is why bindValues binds it at parameter 17 and readKey reads offset + 16.
        // Columns without NOT NULL (the TEXT ones and IS_MAIN_LAUNCHER) may hold NULL, and
        // booleans are stored as INTEGER 0 or 1.
        db.execSQL("CREATE TABLE " + constraint + "\"MY_PACKAGE_INFO\" (" + "\"NAME\" TEXT," + "\"EXTRAS\" TEXT,"
                + "\"IS_RENAMED\" INTEGER NOT NULL ," + "\"IS_CHANGED_ICON\" INTEGER NOT NULL ,"
                + "\"SHOW_NAME\" TEXT," + "\"ICON\" INTEGER NOT NULL ," + "\"FLAG\" INTEGER NOT NULL ,"
                + "\"IS_MAIN_LAUNCHER\" INTEGER," + "\"IS_HIDE\" INTEGER NOT NULL ,"
                + "\"INSTALL_TIME\" INTEGER NOT NULL ," + "\"LAST_START_TIME\" INTEGER NOT NULL ,"
                + "\"LAST_UPDATE_TIME\" INTEGER NOT NULL ," + "\"START_TIMES\" INTEGER NOT NULL ,"
                + "\"IS_ENABLED\" INTEGER NOT NULL ," + "\"QUAN_PIN\" TEXT," + "\"FIRST_PIN\" TEXT,"
                + "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + "\"IS_NEW_APP\" INTEGER NOT NULL ,"
                + "\"IS_UPDATE_APP\" INTEGER NOT NULL ," + "\"ICON_PATH\" TEXT," + "\"THUMBNAIL_PATH\" TEXT,"
                + "\"LAUNCHER_ID\" TEXT," + "\"UID\" INTEGER NOT NULL ," + "\"QUAN_PIN_T9\" TEXT,"
                + "\"SIMPLE_PIN_T9\" TEXT);");

        // Rejects a second row with the same LAUNCHER_ID and UID pair, so an insert of such a
        // duplicate fails. In SQLite, NULL values count as distinct in a unique index, so rows
        // whose LAUNCHER_ID is NULL do not collide with each other.
        db.execSQL("CREATE UNIQUE INDEX " + constraint
                + "IDX_MY_PACKAGE_INFO_LAUNCHER_ID_DESC_UID_DESC ON \"MY_PACKAGE_INFO\" (" + "\"LAUNCHER_ID\" DESC,"
                + "\"UID\" DESC);");

    }

    /**
     * SQLite removes the table's unique index together with the table, so no separate DROP INDEX
     * is needed.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MY_PACKAGE_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Android-statement variant. Its body has to stay identical to the DatabaseStatement overload
     * below; greenDAO may call either one depending on the statement type in use.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MyPackageInfo entity) {
        // Clearing first is what makes skipped parameters NULL. A reused statement would otherwise
        // keep the previous entity's value for any field that is null now.
        stmt.clearBindings();

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }

        String extras = entity.getExtras();
        if (extras != null) {
            stmt.bindString(2, extras);
        }
        // Primitive booleans always bind as 1 or 0, which matches the NOT NULL INTEGER columns.
        stmt.bindLong(3, entity.getIsRenamed() ? 1L : 0L);
        stmt.bindLong(4, entity.getIsChangedIcon() ? 1L : 0L);

        String showName = entity.getShowName();
        if (showName != null) {
            stmt.bindString(5, showName);
        }
        stmt.bindLong(6, entity.getIcon());
        stmt.bindLong(7, entity.getFlag());

        // isMainLauncher is a Boolean object, so null stays unbound and is stored as NULL.
        // readEntity turns that NULL back into null instead of false.
        Boolean isMainLauncher = entity.getIsMainLauncher();
        if (isMainLauncher != null) {
            stmt.bindLong(8, isMainLauncher ? 1L : 0L);
        }
        stmt.bindLong(9, entity.getIsHide() ? 1L : 0L);
        stmt.bindLong(10, entity.getInstallTime());
        stmt.bindLong(11, entity.getLastStartTime());
        stmt.bindLong(12, entity.getLastUpdateTime());
        stmt.bindLong(13, entity.getStartTimes());
        stmt.bindLong(14, entity.getIsEnabled() ? 1L : 0L);

        String quanPin = entity.getQuanPin();
        if (quanPin != null) {
            stmt.bindString(15, quanPin);
        }

        String firstPin = entity.getFirstPin();
        if (firstPin != null) {
            stmt.bindString(16, firstPin);
        }

        // A null id leaves parameter 17 unbound. The row then gets its key from AUTOINCREMENT, and
        // updateKeyAfterInsert copies it back into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(17, id);
        }
        stmt.bindLong(18, entity.getIsNewApp() ? 1L : 0L);
        stmt.bindLong(19, entity.getIsUpdateApp() ? 1L : 0L);

        String iconPath = entity.getIconPath();
        if (iconPath != null) {
            stmt.bindString(20, iconPath);
        }

        String thumbnailPath = entity.getThumbnailPath();
        if (thumbnailPath != null) {
            stmt.bindString(21, thumbnailPath);
        }

        String launcherId = entity.getLauncherId();
        if (launcherId != null) {
            stmt.bindString(22, launcherId);
        }
        // uid is bound unconditionally and is the second half of the unique index together with
        // launcherId at parameter 22.
        stmt.bindLong(23, entity.getUid());

        String quanPinT9 = entity.getQuanPinT9();
        if (quanPinT9 != null) {
            stmt.bindString(24, quanPinT9);
        }

        String simplePinT9 = entity.getSimplePinT9();
        if (simplePinT9 != null) {
            stmt.bindString(25, simplePinT9);
        }
    }

    /**
     * DatabaseStatement variant of the binding above. It uses the same 1-based parameter numbers,
     * so any change to one overload must be copied here.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MyPackageInfo entity) {
        stmt.clearBindings();

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }

        String extras = entity.getExtras();
        if (extras != null) {
            stmt.bindString(2, extras);
        }
        stmt.bindLong(3, entity.getIsRenamed() ? 1L : 0L);
        stmt.bindLong(4, entity.getIsChangedIcon() ? 1L : 0L);

        String showName = entity.getShowName();
        if (showName != null) {
            stmt.bindString(5, showName);
        }
        stmt.bindLong(6, entity.getIcon());
        stmt.bindLong(7, entity.getFlag());

        Boolean isMainLauncher = entity.getIsMainLauncher();
        if (isMainLauncher != null) {
            stmt.bindLong(8, isMainLauncher ? 1L : 0L);
        }
        stmt.bindLong(9, entity.getIsHide() ? 1L : 0L);
        stmt.bindLong(10, entity.getInstallTime());
        stmt.bindLong(11, entity.getLastStartTime());
        stmt.bindLong(12, entity.getLastUpdateTime());
        stmt.bindLong(13, entity.getStartTimes());
        stmt.bindLong(14, entity.getIsEnabled() ? 1L : 0L);

        String quanPin = entity.getQuanPin();
        if (quanPin != null) {
            stmt.bindString(15, quanPin);
        }

        String firstPin = entity.getFirstPin();
        if (firstPin != null) {
            stmt.bindString(16, firstPin);
        }

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(17, id);
        }
        stmt.bindLong(18, entity.getIsNewApp() ? 1L : 0L);
        stmt.bindLong(19, entity.getIsUpdateApp() ? 1L : 0L);

        String iconPath = entity.getIconPath();
        if (iconPath != null) {
            stmt.bindString(20, iconPath);
        }

        String thumbnailPath = entity.getThumbnailPath();
        if (thumbnailPath != null) {
            stmt.bindString(21, thumbnailPath);
        }

        String launcherId = entity.getLauncherId();
        if (launcherId != null) {
            stmt.bindString(22, launcherId);
        }
        stmt.bindLong(23, entity.getUid());

        String quanPinT9 = entity.getQuanPinT9();
        if (quanPinT9 != null) {
            stmt.bindString(24, quanPinT9);
        }

        String simplePinT9 = entity.getSimplePinT9();
        if (simplePinT9 != null) {
            stmt.bindString(25, simplePinT9);
        }
    }

    /**
     * offset is where this table's columns start in the cursor. Only the 17th column, _id, is
     * read, so with offset 0 the key comes from column 16, and with offset 25 it would come from
     * column 41.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null instead of 0 when _id is NULL, so a missing key is not mistaken for row 0.
        return cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16);
    }

    /**
     * Builds a new entity from the cursor's current row. Constructor argument order must match the
     * column order from createTable.
     */
    @Override
    public MyPackageInfo readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull before they are read. NOT NULL columns are read
        // directly, and booleans become true for any nonzero value.
        MyPackageInfo entity = new MyPackageInfo(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // name
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // extras
                cursor.getShort(offset + 2) != 0, // isRenamed
                cursor.getShort(offset + 3) != 0, // isChangedIcon
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // showName
                cursor.getInt(offset + 5), // icon
                cursor.getInt(offset + 6), // flag
                cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0, // isMainLauncher
                cursor.getShort(offset + 8) != 0, // isHide
                cursor.getLong(offset + 9), // installTime
                cursor.getLong(offset + 10), // lastStartTime
                cursor.getLong(offset + 11), // lastUpdateTime
                cursor.getInt(offset + 12), // startTimes
                cursor.getShort(offset + 13) != 0, // isEnabled
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // quanPin
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // firstPin
                cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16), // id
                cursor.getShort(offset + 17) != 0, // isNewApp
                cursor.getShort(offset + 18) != 0, // isUpdateApp
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // iconPath
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // thumbnailPath
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // launcherId
                cursor.getInt(offset + 22), // uid
                cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // quanPinT9
                cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24) // simplePinT9
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing entity from the current row instead of allocating a
     * new one. Offsets are the same as in the constructor-based readEntity above.
     */
    @Override
    public void readEntity(Cursor cursor, MyPackageInfo entity, int offset) {
        entity.setName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setExtras(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIsRenamed(cursor.getShort(offset + 2) != 0);
        entity.setIsChangedIcon(cursor.getShort(offset + 3) != 0);
        entity.setShowName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIcon(cursor.getInt(offset + 5));
        entity.setFlag(cursor.getInt(offset + 6));
        // Uses the same three-way mapping as on write: NULL becomes null, 0 becomes false and
        // anything else becomes true.
        entity.setIsMainLauncher(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setIsHide(cursor.getShort(offset + 8) != 0);
        entity.setInstallTime(cursor.getLong(offset + 9));
        entity.setLastStartTime(cursor.getLong(offset + 10));
        entity.setLastUpdateTime(cursor.getLong(offset + 11));
        entity.setStartTimes(cursor.getInt(offset + 12));
        entity.setIsEnabled(cursor.getShort(offset + 13) != 0);
        entity.setQuanPin(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setFirstPin(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setId(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
        entity.setIsNewApp(cursor.getShort(offset + 17) != 0);
        entity.setIsUpdateApp(cursor.getShort(offset + 18) != 0);
        entity.setIconPath(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setThumbnailPath(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setLauncherId(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setUid(cursor.getInt(offset + 22));
        entity.setQuanPinT9(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setSimplePinT9(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
    }

    /**
     * rowId is the value SQLite assigned for the inserted row. Storing it as the id lets later
     * updates and deletes find the row through _id.
     */
    @Override
    protected final Long updateKeyAfterInsert(MyPackageInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * A null entity yields a null key instead of throwing.
     */
    @Override
    public Long getKey(MyPackageInfo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this reads entity.getId() directly, so the caller must pass a non-null
     * entity. The result is false for an entity that has not been inserted yet.
     */
    @Override
    public boolean hasKey(MyPackageInfo entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true tells greenDAO that the in-place readEntity above can refresh an existing
     * entity's fields from the database.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Column descriptors for queries. Each ordinal equals that column's cursor offset, and only
     * idProperty is marked as the primary key, mapped to "_id".
     */
    public static class Properties {
        public final static Property nameProperty = new Property(0, String.class, "name", false, "NAME");
        public final static Property extrasProperty = new Property(1, String.class, "extras", false, "EXTRAS");
        public final static Property isRenamedProperty = new Property(2, boolean.class, "isRenamed", false,
                "IS_RENAMED");
        public final static Property isChangedIconProperty = new Property(3, boolean.class, "isChangedIcon", false,
                "IS_CHANGED_ICON");
        public final static Property showNameProperty = new Property(4, String.class, "showName", false, "SHOW_NAME");
        public final static Property iconProperty = new Property(5, int.class, "icon", false, "ICON");
        public final static Property flagProperty = new Property(6, int.class, "flag", false, "FLAG");
        public final static Property isMainLauncherProperty = new Property(7, Boolean.class, "isMainLauncher", false,
                "IS_MAIN_LAUNCHER");
        public final static Property isHideProperty = new Property(8, boolean.class, "isHide", false, "IS_HIDE");
        public final static Property installTimeProperty = new Property(9, long.class, "installTime", false,
                "INSTALL_TIME");
        public final static Property lastStartTimeProperty = new Property(10, long.class, "lastStartTime", false,
                "LAST_START_TIME");
        public final static Property lastUpdateTimeProperty = new Property(11, long.class, "lastUpdateTime", false,
                "LAST_UPDATE_TIME");
        public final static Property startTimesProperty = new Property(12, int.class, "startTimes", false,
                "START_TIMES");
        public final static Property isEnabledProperty = new Property(13, boolean.class, "isEnabled", false,
                "IS_ENABLED");
        public final static Property quanPinProperty = new Property(14, String.class, "quanPin", false, "QUAN_PIN");
        public final static Property firstPinProperty = new Property(15, String.class, "firstPin", false, "FIRST_PIN");
        /**
         * The primary-key flag and the "_id" column name must stay in line with readKey's offset +
         * 16 and with the PRIMARY KEY column in createTable.
         */
        public final static Property idProperty = new Property(16, Long.class, "id", true, "_id");
        public final static Property isNewAppProperty = new Property(17, boolean.class, "isNewApp", false, "IS_NEW_APP");
        public final static Property isUpdateAppProperty = new Property(18, boolean.class, "isUpdateApp", false,
                "IS_UPDATE_APP");
        public final static Property iconPathProperty = new Property(19, String.class, "iconPath", false, "ICON_PATH");
		public final static Property thumbnailPathProperty = new Property(20, String.class, "thumbnailPath",
				false, "THUMBNAIL_PATH");
		public final static Property launcherIdProperty = new Property(21, String.class, "launcherId", false,
				"LAUNCHER_ID");
		/**
		 * uidProperty and launcherIdProperty name the two columns of the unique index created in
		 * createTable.
		 */
		public final static Property uidProperty = new Property(22, int.class, "uid", false, "UID");
		public final static Property quanPinT9Property = new Property(23, String.class, "quanPinT9", false,
				"QUAN_PIN_T9");
		public final static Property simplePinT9Property = new Property(24, String.class, "simplePinT9", false,
				"SIMPLE_PIN_T9");
	};

}
