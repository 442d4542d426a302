/*
 * Opens the quickstart.db database for writing through DaoMaster and keeps one static DaoSession.
 * init must run before getInstance, which returns null until then.
 */
package com.jalbevo.quickstart.other;

import android.content.Context;

import com.jalbevo.quickstart.greendao.DaoMaster;
import com.jalbevo.quickstart.greendao.DaoSession;

/**
 * Opens the app's database once (App.onCreate) and hands out its one DaoSession.
 */
public class DaoManager {
    private static DaoSession daoSession;

    public static void init(Context context) {
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(context, "quickstart.db") {
        };
        // getWritableDb creates or opens the file, and calling init again replaces the shared
        // session.
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static DaoSession getInstance() {
        return daoSession;
    }
}
