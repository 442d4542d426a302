/*
 * Holds one DAO per entity for a single session. The constructor copies each shared DaoConfig from
 * the master's map, gives the copy the requested identity scope, builds the DAO on it with this
 * session, and registers it under its entity class. Callers get DAOs through the getters, and
 * every one of them is fixed at construction.
 */
package com.jalbevo.quickstart.greendao;

import com.jalbevo.quickstart.entity.AppFavorite;
import com.jalbevo.quickstart.entity.Bookmark;
import com.jalbevo.quickstart.entity.Dictionary;
import com.jalbevo.quickstart.entity.FavoriteApp;
import com.jalbevo.quickstart.entity.MyPackageInfo;
import com.jalbevo.quickstart.entity.MyShortCut;
import com.jalbevo.quickstart.entity.RunLog;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final AppFavoriteDao appFavoriteDao;
    private final BookmarkDao bookmarkDao;
    private final DictionaryDao dictionaryDao;
    private final FavoriteAppDao favoriteAppDao;
    private final MyPackageInfoDao myPackageInfoDao;
    private final MyShortCutDao myShortCutDao;
    private final RunLogDao runLogDao;

    /**
     * Session-owned copies of the master configs, kept so each carries this session's identity
     * scope.
     */
    private final DaoConfig appFavoriteDaoConfig;
    private final DaoConfig bookmarkDaoConfig;
    private final DaoConfig dictionaryDaoConfig;
    private final DaoConfig favoriteAppDaoConfig;
    private final DaoConfig myPackageInfoDaoConfig;
    private final DaoConfig myShortCutDaoConfig;
    private final DaoConfig runLogDaoConfig;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope set on the next line local to this session. The
        // master's map stays reusable for later sessions with a different scope. A class missing
        // from the map yields null and fails here.
        appFavoriteDaoConfig = daoConfigMap.get(AppFavoriteDao.class).clone();
        appFavoriteDaoConfig.initIdentityScope(type);

        bookmarkDaoConfig = daoConfigMap.get(BookmarkDao.class).clone();
        bookmarkDaoConfig.initIdentityScope(type);

        dictionaryDaoConfig = daoConfigMap.get(DictionaryDao.class).clone();
        dictionaryDaoConfig.initIdentityScope(type);

        favoriteAppDaoConfig = daoConfigMap.get(FavoriteAppDao.class).clone();
        favoriteAppDaoConfig.initIdentityScope(type);

        myPackageInfoDaoConfig = daoConfigMap.get(MyPackageInfoDao.class).clone();
        myPackageInfoDaoConfig.initIdentityScope(type);

        myShortCutDaoConfig = daoConfigMap.get(MyShortCutDao.class).clone();
        myShortCutDaoConfig.initIdentityScope(type);

        runLogDaoConfig = daoConfigMap.get(RunLogDao.class).clone();
        runLogDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config has its identity scope, since each DAO is created
        // from its config.
        appFavoriteDao = new AppFavoriteDao(appFavoriteDaoConfig, this);
        bookmarkDao = new BookmarkDao(bookmarkDaoConfig, this);
        dictionaryDao = new DictionaryDao(dictionaryDaoConfig, this);
        favoriteAppDao = new FavoriteAppDao(favoriteAppDaoConfig, this);
        myPackageInfoDao = new MyPackageInfoDao(myPackageInfoDaoConfig, this);
        myShortCutDao = new MyShortCutDao(myShortCutDaoConfig, this);
        runLogDao = new RunLogDao(runLogDaoConfig, this);

        // Mapping entity class to DAO lets the session's generic entity methods pick the DAO from
        // the object's class; for example, passing a RunLog routes to runLogDao.
        registerDao(AppFavorite.class, appFavoriteDao);
        registerDao(Bookmark.class, bookmarkDao);
        registerDao(Dictionary.class, dictionaryDao);
        registerDao(FavoriteApp.class, favoriteAppDao);
        registerDao(MyPackageInfo.class, myPackageInfoDao);
        registerDao(MyShortCut.class, myShortCutDao);
        registerDao(RunLog.class, runLogDao);
    }

    /**
     * All getters return the instances created in the constructor, so repeated calls give the same
     * DAO.
     */
    public AppFavoriteDao getAppFavoriteDao() {
        return appFavoriteDao;
    }

    public BookmarkDao getBookmarkDao() {
        return bookmarkDao;
    }

    public DictionaryDao getDictionaryDao() {
        return dictionaryDao;
    }

    public FavoriteAppDao getFavoriteAppDao() {
        return favoriteAppDao;
    }

    public MyPackageInfoDao getMyPackageInfoDao() {
        return myPackageInfoDao;
    }

    public MyShortCutDao getMyShortCutDao() {
        return myShortCutDao;
    }

    public RunLogDao getRunLogDao() {
        return runLogDao;
    }

}
