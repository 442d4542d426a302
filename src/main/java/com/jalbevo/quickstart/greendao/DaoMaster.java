/*
 * Sets up the greenDAO schema for seven entity tables: static helpers create or drop every table,
 * the constructor registers each DAO class under schema version 18, and newSession hands the
 * collected configs to a DaoSession. OpenHelper opens the database at that version and builds all
 * tables the first time the database is created.
 */
package com.jalbevo.quickstart.greendao;

import android.content.Context;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 18): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to the master and to OpenHelper, so the database file and the DAO set are
     * versioned by this one number.
     */
    public static final int SCHEMA_VERSION = 18;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true each CREATE gets IF NOT EXISTS, so a database that already has
        // some tables is left alone; with false an existing table makes the statement fail.
        AppFavoriteDao.createTable(db, ifNotExists);
        BookmarkDao.createTable(db, ifNotExists);
        DictionaryDao.createTable(db, ifNotExists);
        FavoriteAppDao.createTable(db, ifNotExists);
        MyPackageInfoDao.createTable(db, ifNotExists);
        MyShortCutDao.createTable(db, ifNotExists);
        RunLogDao.createTable(db, ifNotExists);

    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        AppFavoriteDao.dropTable(db, ifExists);
        BookmarkDao.dropTable(db, ifExists);
        DictionaryDao.dropTable(db, ifExists);
        FavoriteAppDao.dropTable(db, ifExists);
        MyPackageInfoDao.dropTable(db, ifExists);
        MyShortCutDao.dropTable(db, ifExists);
        RunLogDao.dropTable(db, ifExists);

    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration adds a config to daoConfigMap; DaoSession looks up all seven by class
        // and would get null for any left out.
        registerDaoClass(AppFavoriteDao.class);
        registerDaoClass(BookmarkDao.class);
        registerDaoClass(DictionaryDao.class);
        registerDaoClass(FavoriteAppDao.class);
        registerDaoClass(MyPackageInfoDao.class);
        registerDaoClass(MyShortCutDao.class);
        registerDaoClass(RunLogDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Defaults to session identity scope, so within one session an entity loaded twice by key
        // resolves to the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false is enough here because onCreate runs only for a database that has no schema
            // yet.
            createAllTables(db, false);
        }
    }

}
