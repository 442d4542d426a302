/*
 * Maps MyShortCut objects to and from the SQLite table "fsc" through greenDAO's AbstractDao,
 * following the same pattern as the other DAO in this package. The CREATE TABLE column order fixes
 * the 1-based parameter numbers used in bindValues and the 0-based cursor offsets used in readKey
 * and readEntity, and the Properties ordinals repeat those offsets. Unlike MY_PACKAGE_INFO, this
 * table has no unique index, so rows that repeat the same values are all stored.
 */
package com.jalbevo.quickstart.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalbevo.quickstart.entity.MyShortCut;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class MyShortCutDao extends AbstractDao<MyShortCut, Long> {

	/**
	 * The table name does not follow the class name, so queries written by hand must use "fsc".
	 */
	public static final String TABLENAME = "fsc";

	public MyShortCutDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	/**
	 * With ifNotExists false, a second call fails because the table already exists.
	 */
	public static void createTable(Database db, boolean ifNotExists) {
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		// _id is the ninth column, which gives it parameter 9 in bindValues and cursor offset + 8
		// in readKey. Only the ONLY_APP, IS_FAVOURITE, IS_EXPORTED, UID and _id columns reject
		// NULL.
		db.execSQL("CREATE TABLE " + constraint + "\"fsc\" (" +
				"\"LAUNCHER_ID\" TEXT," +
				"\"CLASS_NAME\" TEXT," +
				"\"LABEL\" TEXT," +
				"\"KEYBOARD\" TEXT," +
				"\"ONLY_APP\" INTEGER NOT NULL ," +
				"\"EXTRA\" TEXT," +
				"\"SOURCE_NAME\" TEXT," +
				"\"SOURCE_CLASS_NAME\" TEXT," +
				"\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
				"\"IS_FAVOURITE\" INTEGER NOT NULL ," +
				"\"IS_EXPORTED\" INTEGER NOT NULL ," +
				"\"UID\" INTEGER NOT NULL );");
	}

	public static void dropTable(Database db, boolean ifExists) {
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"fsc\"";
		db.execSQL(sql);
	}

	/**
	 * Android-statement variant; the DatabaseStatement overload below must bind exactly the same
	 * parameters.
	 */
	@Override
	protected final void bindValues(SQLiteStatement stmt, MyShortCut entity) {
		// Clearing bindings makes every skipped null String parameter NULL instead of a value left
		// over from an earlier entity.
		stmt.clearBindings();

		String launcherId = entity.getLauncherId();
		if (launcherId != null) {
			stmt.bindString(1, launcherId);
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
		// Stores a boolean as 1 or 0 in the NOT NULL INTEGER column.
		stmt.bindLong(5, entity.getOnlyApp() ? 1L : 0L);

		String extra = entity.getExtra();
		if (extra != null) {
			stmt.bindString(6, extra);
		}

		String sourceName = entity.getSourceName();
		if (sourceName != null) {
			stmt.bindString(7, sourceName);
		}

		String sourceClassName = entity.getSourceClassName();
		if (sourceClassName != null) {
			stmt.bindString(8, sourceClassName);
		}

		// A null id leaves parameter 9 unbound, so SQLite assigns the key on insert and
		// updateKeyAfterInsert writes it back.
		Long id = entity.getId();
		if (id != null) {
			stmt.bindLong(9, id);
		}
		stmt.bindLong(10, entity.getIsFavourite() ? 1L : 0L);
		stmt.bindLong(11, entity.getIsExported() ? 1L : 0L);
		stmt.bindLong(12, entity.getUid());
	}

	/**
	 * Same binding as above, for greenDAO's DatabaseStatement wrapper.
	 */
	@Override
	protected final void bindValues(DatabaseStatement stmt, MyShortCut entity) {
		stmt.clearBindings();

		String launcherId = entity.getLauncherId();
		if (launcherId != null) {
			stmt.bindString(1, launcherId);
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

		String sourceClassName = entity.getSourceClassName();
		if (sourceClassName != null) {
			stmt.bindString(8, sourceClassName);
		}

		Long id = entity.getId();
		if (id != null) {
			stmt.bindLong(9, id);
		}
		stmt.bindLong(10, entity.getIsFavourite() ? 1L : 0L);
		stmt.bindLong(11, entity.getIsExported() ? 1L : 0L);
		stmt.bindLong(12, entity.getUid());
	}

	/**
	 * The key is the ninth column, so with offset 0 it is read from cursor column 8. It returns
	 * null when _id is NULL.
	 */
	@Override
	public Long readKey(Cursor cursor, int offset) {
		return cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8);
	}

	/**
	 * Constructor argument order follows the table's column order. A NULL in a TEXT column becomes
	 * a null String, and the boolean columns become true for any nonzero value.
	 */
	@Override
	public MyShortCut readEntity(Cursor cursor, int offset) {
		MyShortCut entity = new MyShortCut(
				cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // launcherId
				cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // className
				cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // label
				cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // keyboard
				cursor.getShort(offset + 4) != 0, // onlyApp
				cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // extra
				cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // sourceName
				cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // sourceClassName
				cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // id
				cursor.getShort(offset + 9) != 0, // isFavourite
				cursor.getShort(offset + 10) != 0, // isExported
				cursor.getInt(offset + 11) // uid
		);
		return entity;
	}

	/**
	 * Fills an existing entity in place, reading the same offsets as the constructor-based
	 * readEntity above.
	 */
	@Override
	public void readEntity(Cursor cursor, MyShortCut entity, int offset) {
		entity.setLauncherId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
		entity.setClassName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
		entity.setLabel(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
		entity.setKeyboard(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
		entity.setOnlyApp(cursor.getShort(offset + 4) != 0);
		entity.setExtra(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
		entity.setSourceName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
		entity.setSourceClassName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
		entity.setId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
		entity.setIsFavourite(cursor.getShort(offset + 9) != 0);
		entity.setIsExported(cursor.getShort(offset + 10) != 0);
		entity.setUid(cursor.getInt(offset + 11));
	}

	/**
	 * Copies the row id that SQLite assigned into the entity, so later updates and deletes by key
	 * address that row.
	 */
	@Override
	protected final Long updateKeyAfterInsert(MyShortCut entity, long rowId) {
		entity.setId(rowId);
		return rowId;
	}

	/**
	 * A null entity gives a null key; otherwise the result is the entity's id, which is itself
	 * null before insert.
	 */
	@Override
	public Long getKey(MyShortCut entity) {
		if (entity != null) {
			return entity.getId();
		} else {
			return null;
		}
	}

	/**
	 * Dereferences entity without a null check, so it must be called with a non-null entity.
	 */
	@Override
	public boolean hasKey(MyShortCut entity) {
		return entity.getId() != null;
	}

	@Override
	protected final boolean isEntityUpdateable() {
		return true;
	}

	/**
	 * The ordinal of each Property equals its cursor offset, and idProperty alone is flagged as
	 * the primary key, on column "_id".
	 */
	public static class Properties {
		public final static Property launcherIdProperty = new Property(0, String.class, "launcherId", false,
				"LAUNCHER_ID");
		public final static Property classNameProperty = new Property(1, String.class, "className", false,
				"CLASS_NAME");
		public final static Property labelProperty = new Property(2, String.class, "label", false, "LABEL");
		public final static Property keyboardProperty = new Property(3, String.class, "keyboard", false, "KEYBOARD");
		public final static Property onlyAppProperty = new Property(4, boolean.class, "onlyApp", false, "ONLY_APP");
		public final static Property extraProperty = new Property(5, String.class, "extra", false, "EXTRA");
		public final static Property sourceNameProperty = new Property(6, String.class, "sourceName", false,
				"SOURCE_NAME");
		public final static Property sourceClassNameProperty = new Property(7, String.class, "sourceClassName", false,
				"SOURCE_CLASS_NAME");
		public final static Property idProperty = new Property(8, Long.class, "id", true, "_id");
		public final static Property isFavouriteProperty = new Property(9, boolean.class, "isFavourite", false, "IS_FAVOURITE");
		public final static Property isExportedProperty = new Property(10, boolean.class, "isExported", false, "IS_EXPORTED");
		public final static Property uidProperty = new Property(11, int.class, "uid", false, "UID");

	}
}
