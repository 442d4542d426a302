/*
 * Stores FavoriteApp rows, one app entry with its order, launcher id, group id and uid, in the
 * FAVORITE_APP table through greenDAO's AbstractDao. AbstractDao calls bindValues for inserts and
 * updates, readKey and readEntity for query rows, and updateKeyAfterInsert after an insert. The
 * shared column order is FAVORITE_APP_ORDER, LAUNCHER_ID, FAVORITE_ID, _id, UID, with the key in
 * the middle at position 3. The Properties ordinals, CREATE TABLE, the bind indexes 1 to 5 and the
 * cursor offsets 0 to 4 must all follow it.
 */
package com.jalbevo.quickstart.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalbevo.quickstart.entity.FavoriteApp;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "FAVORITE_APP" (apps of a favourite group). FavoriteApp.myPackageInfo is not
 * stored; callers fill it with setApp.
*/
public class FavoriteAppDao extends AbstractDao<FavoriteApp, Long> {

    public static final String TABLENAME = "FAVORITE_APP";

    /**
     * Properties of entity FavoriteApp.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0, so this value is bind parameter 1 and cursor column offset + 0.
         */
        public final static Property favoriteAppOrder = new Property(0, int.class, "favoriteAppOrder", false, "FAVORITE_APP_ORDER");
        public final static Property launcherId = new Property(1, String.class, "launcherId", false, "LAUNCHER_ID");
        /**
         * A Long rather than a long, so an entry may have no group value and is then stored as
         * NULL.
         */
        public final static Property favoriteId = new Property(2, Long.class, "favoriteId", false, "FAVORITE_ID");
        /**
         * The key is at ordinal 3, so readKey reads offset + 3 and bindValues uses parameter 4.
         */
        public final static Property id = new Property(3, Long.class, "id", true, "_id");
        /**
         * A primitive int, always bound, so the column is declared NOT NULL.
         */
        public final static Property uid = new Property(4, int.class, "uid", false, "UID");
    }


    public FavoriteAppDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // FAVORITE_APP_ORDER and UID are NOT NULL to match their primitive fields. FAVORITE_ID is
        // a plain nullable INTEGER with no constraint declared on its value.
        db.execSQL("CREATE TABLE " + constraint + "\"FAVORITE_APP\" (" + //
                "\"FAVORITE_APP_ORDER\" INTEGER NOT NULL ," + // 0: favoriteAppOrder
                "\"LAUNCHER_ID\" TEXT," + // 1: launcherId
                "\"FAVORITE_ID\" INTEGER," + // 2: favoriteId
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 3: id
                "\"UID\" INTEGER NOT NULL );"); // 4: uid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, a missing table makes this statement fail rather than do nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FAVORITE_APP\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FavoriteApp entity) {
        // Clearing is needed so a parameter skipped for a null launcher id, group id or key reads
        // as NULL instead of a value left from the previous entity.
        stmt.clearBindings();
        // Primitive fields are bound unconditionally: the order at 1 and the uid at 5.
        stmt.bindLong(1, entity.getFavoriteAppOrder());
 
        String launcherId = entity.getLauncherId();
        if (launcherId != null) {
            stmt.bindString(2, launcherId);
        }
 
        Long favoriteId = entity.getFavoriteId();
        if (favoriteId != null) {
            stmt.bindLong(3, favoriteId);
        }
 
        Long id = entity.getId();
        if (id != null) {
            // An unbound parameter 4 on insert lets SQLite choose the AUTOINCREMENT _id.
            stmt.bindLong(4, id);
        }
        stmt.bindLong(5, entity.getUid());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FavoriteApp entity) {
        // Identical bindings for the platform statement type; both overloads must keep the same
        // indexes.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getFavoriteAppOrder());
 
        String launcherId = entity.getLauncherId();
        if (launcherId != null) {
            stmt.bindString(2, launcherId);
        }
 
        Long favoriteId = entity.getFavoriteId();
        if (favoriteId != null) {
            stmt.bindLong(3, favoriteId);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(4, id);
        }
        stmt.bindLong(5, entity.getUid());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset + 3 because _id is the fourth column of this entity's block; NULL yields null.
        return cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3);
    }    

    @Override
    public FavoriteApp readEntity(Cursor cursor, int offset) {
        // The two int columns use getInt without null checks, since the schema forbids NULL there.
        // The three object columns are checked and become null when NULL.
        FavoriteApp entity = new FavoriteApp( //
            cursor.getInt(offset + 0), // favoriteAppOrder
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // launcherId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // favoriteId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // id
            cursor.getInt(offset + 4) // uid
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FavoriteApp entity, int offset) {
        // Writes all five stored fields of an existing object from the row; fields without a
        // column keep their values.
        entity.setFavoriteAppOrder(cursor.getInt(offset + 0));
        entity.setLauncherId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFavoriteId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setUid(cursor.getInt(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(FavoriteApp entity, long rowId) {
        // Stores the id assigned on insert in the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(FavoriteApp entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FavoriteApp entity) {
        // A null id means the entry is not yet in the table.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True allows AbstractDao to update and refresh FavoriteApp objects in place.
        return true;
    }
    
}
