/*
 * Maps RunLog objects to the RUN_LOG table. createTable and dropTable manage the schema, the
 * bindValues overloads write an entity's five fields into an insert or update statement, and the
 * readEntity methods rebuild entities from a cursor row. Column order is shared by all of them:
 * the Properties ordinal, the table column, the bind index minus one and the cursor offset all
 * line up.
 */
package com.jalbevo.quickstart.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalbevo.quickstart.entity.RunLog;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "RUN_LOG".
*/
public class RunLogDao extends AbstractDao<RunLog, Long> {

    public static final String TABLENAME = "RUN_LOG";

    /**
     * Properties of entity RunLog.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The ordinal is the column's position. id maps to _id with the primary-key flag set, and
         * the rest are plain TEXT columns.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property msg = new Property(1, String.class, "msg", false, "MSG");
        public final static Property dateTime = new Property(2, String.class, "dateTime", false, "DATE_TIME");
        public final static Property tag = new Property(3, String.class, "tag", false, "TAG");
        public final static Property mark = new Property(4, String.class, "mark", false, "MARK");
    }


    public RunLogDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "RUN_LOG" (...).
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"RUN_LOG\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MSG\" TEXT," + // 1: msg
                "\"DATE_TIME\" TEXT," + // 2: dateTime
                "\"TAG\" TEXT," + // 3: tag
                "\"MARK\" TEXT);"); // 4: mark
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RUN_LOG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RunLog entity) {
        // Statements are reused across entities, so old bindings are cleared first; otherwise a
        // null field would keep the previous entity's value instead of binding NULL. Bind
        // positions are the ordinal plus one: msg is ordinal 1 and is bound at 2.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound, so the column gets NULL and AUTOINCREMENT assigns the next
        // row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String msg = entity.getMsg();
        if (msg != null) {
            stmt.bindString(2, msg);
        }
 
        String dateTime = entity.getDateTime();
        if (dateTime != null) {
            stmt.bindString(3, dateTime);
        }
 
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(4, tag);
        }
 
        String mark = entity.getMark();
        if (mark != null) {
            stmt.bindString(5, mark);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RunLog entity) {
        // Same bindings as the DatabaseStatement overload, for a raw SQLiteStatement; both must
        // change together when a column is added.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String msg = entity.getMsg();
        if (msg != null) {
            stmt.bindString(2, msg);
        }
 
        String dateTime = entity.getDateTime();
        if (dateTime != null) {
            stmt.bindString(3, dateTime);
        }
 
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(4, tag);
        }
 
        String mark = entity.getMark();
        if (mark != null) {
            stmt.bindString(5, mark);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, so the key sits at offset plus
        // 0. A NULL column gives a null Long, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public RunLog readEntity(Cursor cursor, int offset) {
        // Each column is read by its ordinal relative to offset, so a row starting at offset 5
        // reads msg from column 6. NULL columns become null fields.
        RunLog entity = new RunLog( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // msg
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // dateTime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // tag
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // mark
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RunLog entity, int offset) {
        // Overwrites every field of an existing object, including setting null where the column is
        // NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMsg(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDateTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTag(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMark(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(RunLog entity, long rowId) {
        // Writes the generated row id back, so the caller's object has its key after insert.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RunLog entity) {
        // A null entity yields a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RunLog entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets update operations run on this table.
        return true;
    }
    
}
