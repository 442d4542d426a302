/*
 * Maps MyPackageInfo objects to rows of the MY_PACKAGE_INFO SQLite table for greenDAO, keyed by
 * the package name text column. The Properties ordinals fix one column order, and createTable,
 * both bindValues overloads and both readEntity methods all follow it. A property with ordinal n
 * is bound as statement parameter n + 1 and read from cursor column offset + n. The AbstractDao
 * base class binds entities into its statements through bindValues, builds or refreshes objects
 * from cursors through readEntity, and tracks identity with getKey, hasKey and
 * updateKeyAfterInsert. Adding or reordering a field means changing all of these places together.
 */
package cn.velnorio.testgreendao.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalbevo.quickstart.entity.MyPackageInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class MyPackageInfoDao extends AbstractDao<MyPackageInfo, String> {

    public static final String TABLENAME = "MY_PACKAGE_INFO";

    /**
     * Column descriptors for building queries; each ordinal must equal the column's position in
     * createTable, and only packageName is flagged as the primary key.
     */
    public static class Properties {
        public final static Property name = new Property(0, String.class, "name", false, "NAME");
        public final static Property showName = new Property(1, String.class, "showName", false, "SHOW_NAME");
        public final static Property icon = new Property(2, int.class, "icon", false, "ICON");
        public final static Property flag = new Property(3, int.class, "flag", false, "FLAG");
        public final static Property isHide = new Property(4, boolean.class, "isHide", false, "IS_HIDE");
        public final static Property installTime = new Property(5, long.class, "installTime", false, "INSTALL_TIME");
        public final static Property lastStartTime = new Property(6, long.class, "lastStartTime", false, "LAST_START_TIME");
        public final static Property lastUpdateTime = new Property(7, long.class, "lastUpdateTime", false, "LAST_UPDATE_TIME");
        public final static Property startTimes = new Property(8, int.class, "startTimes", false, "START_TIMES");
        public final static Property isEnabled = new Property(9, boolean.class, "isEnabled", false, "IS_ENABLED");
        public final static Property iconPath = new Property(10, String.class, "iconPath", false, "ICON_PATH");
        public final static Property packageName = new Property(11, String.class, "packageName", true, "PACKAGE_NAME");
        public final static Property quanPinT9 = new Property(12, String.class, "quanPinT9", false, "QUAN_PIN_T9");
        public final static Property simplePinT9 = new Property(13, String.class, "simplePinT9", false, "SIMPLE_PIN_T9");
    }


    public MyPackageInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, running this against an existing table does nothing instead of
        // raising an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Primitive fields get NOT NULL columns since they cannot hold null, while String fields
        // stay nullable; PACKAGE_NAME is both the primary key and NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"MY_PACKAGE_INFO\" (" + //
                "\"NAME\" TEXT," + // 0: name
                "\"SHOW_NAME\" TEXT," + // 1: showName
                "\"ICON\" INTEGER NOT NULL ," + // 2: icon
                "\"FLAG\" INTEGER NOT NULL ," + // 3: flag
                "\"IS_HIDE\" INTEGER NOT NULL ," + // 4: isHide
                "\"INSTALL_TIME\" INTEGER NOT NULL ," + // 5: installTime
                "\"LAST_START_TIME\" INTEGER NOT NULL ," + // 6: lastStartTime
                "\"LAST_UPDATE_TIME\" INTEGER NOT NULL ," + // 7: lastUpdateTime
                "\"START_TIMES\" INTEGER NOT NULL ," + // 8: startTimes
                "\"IS_ENABLED\" INTEGER NOT NULL ," + // 9: isEnabled
                "\"ICON_PATH\" TEXT," + // 10: iconPath
                "\"PACKAGE_NAME\" TEXT PRIMARY KEY NOT NULL ," + // 11: packageName
                "\"QUAN_PIN_T9\" TEXT," + // 12: quanPinT9
                "\"SIMPLE_PIN_T9\" TEXT);"); // 13: simplePinT9
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists set, dropping a table that is not there is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MY_PACKAGE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MyPackageInfo entity) {
        // Statements are reused across entities, so old bindings are cleared first. Otherwise a
        // null field, which is skipped below, would keep the previous entity's value; after
        // clearing, a skipped parameter binds as SQL NULL.
        stmt.clearBindings();

        String name = entity.getName();
        if (name != null) {
            // Parameter indexes are the property ordinal plus one because SQLite parameters start
            // at 1: name (ordinal 0) binds to 1, packageName (ordinal 11) binds to 12.
            stmt.bindString(1, name);
        }

        String showName = entity.getShowName();
        if (showName != null) {
            stmt.bindString(2, showName);
        }
        stmt.bindLong(3, entity.getIcon());
        stmt.bindLong(4, entity.getFlag());
        // Booleans are stored as 1 or 0 in INTEGER columns; readEntity turns any nonzero value
        // back into true.
        stmt.bindLong(5, entity.getIsHide() ? 1L : 0L);
        stmt.bindLong(6, entity.getInstallTime());
        stmt.bindLong(7, entity.getLastStartTime());
        stmt.bindLong(8, entity.getLastUpdateTime());
        stmt.bindLong(9, entity.getStartTimes());
        stmt.bindLong(10, entity.getIsEnabled() ? 1L : 0L);

        String iconPath = entity.getIconPath();
        if (iconPath != null) {
            stmt.bindString(11, iconPath);
        }

        String packageName = entity.getPackageName();
        // A null packageName leaves parameter 12 as NULL, which the NOT NULL primary key column
        // rejects, so an entity needs a package name before it is inserted.
        if (packageName != null) {
            stmt.bindString(12, packageName);
        }

        String quanPinT9 = entity.getQuanPinT9();
        if (quanPinT9 != null) {
            stmt.bindString(13, quanPinT9);
        }

        String simplePinT9 = entity.getSimplePinT9();
        if (simplePinT9 != null) {
            stmt.bindString(14, simplePinT9);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for a plain Android SQLiteStatement; the two
     * must stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MyPackageInfo entity) {
        stmt.clearBindings();

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }

        String showName = entity.getShowName();
        if (showName != null) {
            stmt.bindString(2, showName);
        }
        stmt.bindLong(3, entity.getIcon());
        stmt.bindLong(4, entity.getFlag());
        stmt.bindLong(5, entity.getIsHide() ? 1L : 0L);
        stmt.bindLong(6, entity.getInstallTime());
        stmt.bindLong(7, entity.getLastStartTime());
        stmt.bindLong(8, entity.getLastUpdateTime());
        stmt.bindLong(9, entity.getStartTimes());
        stmt.bindLong(10, entity.getIsEnabled() ? 1L : 0L);

        String iconPath = entity.getIconPath();
        if (iconPath != null) {
            stmt.bindString(11, iconPath);
        }

        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(12, packageName);
        }

        String quanPinT9 = entity.getQuanPinT9();
        if (quanPinT9 != null) {
            stmt.bindString(13, quanPinT9);
        }

        String simplePinT9 = entity.getSimplePinT9();
        if (simplePinT9 != null) {
            stmt.bindString(14, simplePinT9);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Column 11 is PACKAGE_NAME; offset is where this entity's columns begin in the row, so
        // with offset 3 the key is read from column 14.
        return cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11);
    }

    /**
     * @inheritdoc
     */
    @Override
    public MyPackageInfo readEntity(Cursor cursor, int offset) {
        // Nullable text columns are checked with isNull first so SQL NULL becomes Java null, while
        // the NOT NULL numeric columns are read directly. Arguments follow the constructor's
        // parameter order, which matches the column ordinals.
        MyPackageInfo entity = new MyPackageInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // name
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // showName
                cursor.getInt(offset + 2), // icon
                cursor.getInt(offset + 3), // flag
                cursor.getShort(offset + 4) != 0, // isHide
                cursor.getLong(offset + 5), // installTime
                cursor.getLong(offset + 6), // lastStartTime
                cursor.getLong(offset + 7), // lastUpdateTime
                cursor.getInt(offset + 8), // startTimes
                cursor.getShort(offset + 9) != 0, // isEnabled
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // iconPath
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // packageName
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // quanPinT9
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // simplePinT9
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, MyPackageInfo entity, int offset) {
        // Refreshes an existing instance in place, using the same column mapping as the
        // constructor-based readEntity, so both must change together.
        entity.setName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setShowName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIcon(cursor.getInt(offset + 2));
        entity.setFlag(cursor.getInt(offset + 3));
        entity.setIsHide(cursor.getShort(offset + 4) != 0);
        entity.setInstallTime(cursor.getLong(offset + 5));
        entity.setLastStartTime(cursor.getLong(offset + 6));
        entity.setLastUpdateTime(cursor.getLong(offset + 7));
        entity.setStartTimes(cursor.getInt(offset + 8));
        entity.setIsEnabled(cursor.getShort(offset + 9) != 0);
        entity.setIconPath(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPackageName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setQuanPinT9(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSimplePinT9(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
    }

    @Override
    protected final String updateKeyAfterInsert(MyPackageInfo entity, long rowId) {
        // The key is the package name the caller supplied, not a generated value, so the SQLite
        // rowId is ignored and the entity is left unchanged.
        return entity.getPackageName();
    }

    /**
     * @inheritdoc
     */
    @Override
    public String getKey(MyPackageInfo entity) {
        // Returns null for a null entity rather than throwing.
        if (entity != null) {
            return entity.getPackageName();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MyPackageInfo entity) {
        // Unlike getKey, this needs a non-null entity; it reports whether a package name is set,
        // not whether a matching row exists.
        return entity.getPackageName() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
