/*
 * Maps MyShortCut objects to rows of the SQLite table fsc for greenDAO, keyed by a Long id stored
 * in the _id column. Property ordinals set the column order that createTable, both bindValues
 * overloads and both readEntity methods follow, and the id sits eighth (ordinal 7) rather than
 * first. When an entity without an id is inserted, _id stays unbound and SQLite assigns one.
 * updateKeyAfterInsert then copies that row id back into the entity, after which hasKey and getKey
 * report it.
 */
package cn.velnorio.testgreendao.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalbevo.quickstart.entity.MyShortCut;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class MyShortCutDao extends AbstractDao<MyShortCut, Long> {

    public static final String TABLENAME = "fsc";

    /**
     * Query descriptors; each ordinal must equal the column's position in createTable, and only id
     * is flagged as the primary key, mapped to the _id column.
     */
    public static class Properties {
        public final static Property packageName = new Property(0, String.class, "packageName", false, "PACKAGE_NAME");
        public final static Property className = new Property(1, String.class, "className", false, "CLASS_NAME");
        public final static Property label = new Property(2, String.class, "label", false, "LABEL");
        public final static Property keyboard = new Property(3, String.class, "keyboard", false, "KEYBOARD");
        public final static Property onlyApp = new Property(4, boolean.class, "onlyApp", false, "ONLY_APP");
        public final static Property extra = new Property(5, String.class, "extra", false, "EXTRA");
        public final static Property sourceName = new Property(6, String.class, "sourceName", false, "SOURCE_NAME");
        public final static Property id = new Property(7, Long.class, "id", true, "_id");
        public final static Property isFavourite = new Property(8, boolean.class, "isFavourite", false, "IS_FAVOURITE");
        public final static Property isExported = new Property(9, boolean.class, "isExported", false, "IS_EXPORTED");
    }


    public MyShortCutDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so a NULL id on insert gets a new row id
        // larger than any this table has used before, including ids of deleted rows; the three
        // boolean fields are NOT NULL INTEGER columns.
        db.execSQL("CREATE TABLE " + constraint + "\"fsc\" (" + //
                "\"PACKAGE_NAME\" TEXT," + // 0: packageName
                "\"CLASS_NAME\" TEXT," + // 1: className
                "\"LABEL\" TEXT," + // 2: label
                "\"KEYBOARD\" TEXT," + // 3: keyboard
                "\"ONLY_APP\" INTEGER NOT NULL ," + // 4: onlyApp
                "\"EXTRA\" TEXT," + // 5: extra
                "\"SOURCE_NAME\" TEXT," + // 6: sourceName
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 7: id
                "\"IS_FAVOURITE\" INTEGER NOT NULL ," + // 8: isFavourite
                "\"IS_EXPORTED\" INTEGER NOT NULL );"); // 9: isExported
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists set, a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"fsc\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MyShortCut entity) {
        // Cleared first because the statement is reused; any field skipped below as null then
        // binds as NULL rather than keeping a previous entity's value.
        stmt.clearBindings();

        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(1, packageName);
        }

        String className = entity.getClassName();
        if (className != null) {
            stmt.bindString(2, className);
        }

        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(3, label);
        }

        String keyboard = entity.getKeyboard();
        if (keyboard != null) {
            stmt.bindString(4, keyboard);
        }
        // onlyApp is stored as 1 or 0; readEntity maps any nonzero value back to true.
        stmt.bindLong(5, entity.getOnlyApp() ? 1L : 0L);

        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(6, extra);
        }

        String sourceName = entity.getSourceName();
        if (sourceName != null) {
            stmt.bindString(7, sourceName);
        }

        // Parameter 8 is id (ordinal 7 plus one). A null id leaves it NULL so SQLite generates the
        // key, while a set id is written as that exact _id value.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(8, id);
        }
        stmt.bindLong(9, entity.getIsFavourite() ? 1L : 0L);
        stmt.bindLong(10, entity.getIsExported() ? 1L : 0L);
    }

    /**
     * Same binding for a plain Android SQLiteStatement; keep it in step with the DatabaseStatement
     * overload.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MyShortCut entity) {
        stmt.clearBindings();

        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(1, packageName);
        }

        String className = entity.getClassName();
        if (className != null) {
            stmt.bindString(2, className);
        }

        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(3, label);
        }

        String keyboard = entity.getKeyboard();
        if (keyboard != null) {
            stmt.bindString(4, keyboard);
        }
        stmt.bindLong(5, entity.getOnlyApp() ? 1L : 0L);

        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(6, extra);
        }

        String sourceName = entity.getSourceName();
        if (sourceName != null) {
            stmt.bindString(7, sourceName);
        }

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(8, id);
        }
        stmt.bindLong(9, entity.getIsFavourite() ? 1L : 0L);
        stmt.bindLong(10, entity.getIsExported() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column 7 is _id; isNull is checked so that a missing id comes back as null rather than a
        // number.
        return cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7);
    }

    /**
     * @inheritdoc
     */
    @Override
    public MyShortCut readEntity(Cursor cursor, int offset) {
        // Text columns and the id go through isNull so that SQL NULL becomes null, while the three
        // NOT NULL flag columns are read as shorts and compared with zero.
        MyShortCut entity = new MyShortCut( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // packageName
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // className
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // label
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // keyboard
                cursor.getShort(offset + 4) != 0, // onlyApp
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // extra
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // sourceName
                cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // id
                cursor.getShort(offset + 8) != 0, // isFavourite
                cursor.getShort(offset + 9) != 0 // isExported
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, MyShortCut entity, int offset) {
        // Overwrites every field of an existing instance, its id included, using the same ordinals
        // as the constructor path.
        entity.setPackageName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setClassName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLabel(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setKeyboard(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOnlyApp(cursor.getShort(offset + 4) != 0);
        entity.setExtra(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSourceName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setIsFavourite(cursor.getShort(offset + 8) != 0);
        entity.setIsExported(cursor.getShort(offset + 9) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(MyShortCut entity, long rowId) {
        // rowId is the value SQLite gave _id, because an INTEGER PRIMARY KEY column is the row id.
        // For example, inserting an entity with a null id into a table that has never held an id
        // above 4 gives rowId 5, so the entity's id becomes 5 and 5 is returned as its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MyShortCut entity) {
        // Null-safe: a null entity yields a null key.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MyShortCut entity) {
        // Needs a non-null entity; this is true once an id is set, either by the caller or by
        // updateKeyAfterInsert after an insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
