/*
 * Maps AppFavorite objects to rows of the APP_FAVORITE table for greenDAO's AbstractDao, which
 * calls every method here. createTable and dropTable run raw SQL, bindValues fills insert and
 * update statements, readKey and readEntity turn cursor rows back into objects, and
 * updateKeyAfterInsert writes the new row id back. All of them share one column order:
 * appFavouriteOrder at 0, favoriteName at 1 and the _id key at 2. The Properties ordinals, the
 * CREATE TABLE list, the bind indexes (ordinal plus one) and the cursor offsets must therefore
 * change together.
 */
package com.jalbevo.quickstart.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalbevo.quickstart.entity.AppFavorite;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "APP_FAVORITE" (favourite groups).
*/
public class AppFavoriteDao extends AbstractDao<AppFavorite, Long> {

    public static final String TABLENAME = "APP_FAVORITE";

    /**
     * Properties of entity AppFavorite.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Property ordinals equal the column positions that readEntity adds to its offset, so
         * ordinal 0 here is offset + 0 there and bind parameter 1.
         */
        public final static Property appFavouriteOrder = new Property(0, int.class, "appFavouriteOrder", false, "APP_FAVOURITE_ORDER");
        public final static Property favoriteName = new Property(1, String.class, "favoriteName", false, "FAVORITE_NAME");
        /**
         * The key is the last column here, unlike BookmarkDao and DictionaryDao where _id comes
         * first, so readKey reads offset + 2.
         */
        public final static Property id = new Property(2, Long.class, "id", true, "_id");
    }


    public AppFavoriteDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table is a no-op instead of an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // APP_FAVOURITE_ORDER is NOT NULL to match the primitive int that bindValues always binds,
        // while FAVORITE_NAME may hold NULL. AUTOINCREMENT lets SQLite assign the _id when that
        // parameter is left unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"APP_FAVORITE\" (" + //
                "\"APP_FAVOURITE_ORDER\" INTEGER NOT NULL ," + // 0: appFavouriteOrder
                "\"FAVORITE_NAME\" TEXT," + // 1: favoriteName
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );"); // 2: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APP_FAVORITE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AppFavorite entity) {
        // Compiled statements can be reused, so clearing first makes every parameter skipped below
        // for a null value read as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getAppFavouriteOrder());
 
        String favoriteName = entity.getFavoriteName();
        if (favoriteName != null) {
            stmt.bindString(2, favoriteName);
        }
 
        Long id = entity.getId();
        // A null id leaves parameter 3 as NULL, so on insert SQLite picks the AUTOINCREMENT key,
        // which updateKeyAfterInsert then copies back.
        if (id != null) {
            stmt.bindLong(3, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AppFavorite entity) {
        // Same bindings for the platform SQLiteStatement; both overloads must keep identical
        // indexes.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getAppFavouriteOrder());
 
        String favoriteName = entity.getFavoriteName();
        if (favoriteName != null) {
            stmt.bindString(2, favoriteName);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(3, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, 0 for a plain query, so
        // the key sits at offset + 2; a NULL _id gives null.
        return cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2);
    }    

    @Override
    public AppFavorite readEntity(Cursor cursor, int offset) {
        // Arguments follow column order. Column 0 is read with getInt without a null check because
        // the table declares it NOT NULL.
        AppFavorite entity = new AppFavorite( //
            cursor.getInt(offset + 0), // appFavouriteOrder
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // favoriteName
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AppFavorite entity, int offset) {
        // Refreshes an existing object in place from the same column positions the constructor
        // variant uses.
        entity.setAppFavouriteOrder(cursor.getInt(offset + 0));
        entity.setFavoriteName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(AppFavorite entity, long rowId) {
        // Runs after an insert so the entity carries the row id SQLite assigned; the same value is
        // returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AppFavorite entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AppFavorite entity) {
        // An entity whose id is null counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true permits AbstractDao's update and in-place refresh operations on this
        // entity type.
        return true;
    }
    
}
