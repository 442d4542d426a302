/*
 * Round-trips rows of four greenDAO tables through DaoManager. Rows are inserted, the database is
 * closed, DaoManager is initialised again, and each field is then read from the new session. The
 * plain Application in @Config keeps the app's own Application class out of the test, so
 * DaoManager.init is the only setup.
 */
package com.jalbevo.quickstart.other;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.jalbevo.quickstart.entity.AppFavorite;
import com.jalbevo.quickstart.entity.Bookmark;
import com.jalbevo.quickstart.entity.Dictionary;
import com.jalbevo.quickstart.entity.FavoriteApp;
import com.jalbevo.quickstart.greendao.DaoSession;
import com.jalbevo.quickstart.greendao.DictionaryDao;
import com.jalbevo.quickstart.greendao.FavoriteAppDao;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DaoManagerTest {

    @Test
    public void storesAndReadsBackRowsOfEachTable() {
        Application app = RuntimeEnvironment.getApplication();
        DaoManager.init(app);
        DaoSession session = DaoManager.getInstance();

        // The 2 given here is what getAppFavouriteOrder returns after the reload. group.getId() is
        // read after insert, when the row has its key.
        AppFavorite group = new AppFavorite(2, "Work", null);
        session.getAppFavoriteDao().insert(group);
        session.getFavoriteAppDao().insert(new FavoriteApp(0, "a.b/.Main", group.getId(), null, 10));
        // This app points at favourite id 99, which no group has, so the query by the group's id
        // must return only the first app.
        session.getFavoriteAppDao().insert(new FavoriteApp(1, "c.d/.Main", 99L, null, 0));
        Bookmark bookmark = new Bookmark();
        bookmark.setTitle("Docs");
        bookmark.setLink("https://example.org");
        session.getBookmarkDao().insert(bookmark);
        // A Chinese name checks that the text column stores and matches non-ASCII characters.
        session.getDictionaryDao().insert(new Dictionary(null, "重庆", "chong,qing"));
        // A fresh session over the same file, so rows come from the database, not the cache.
        session.getDatabase().close();
        DaoManager.init(app);
        session = DaoManager.getInstance();

        List<FavoriteApp> apps = session.getFavoriteAppDao().queryBuilder()
                .where(FavoriteAppDao.Properties.favoriteId.eq(group.getId())).list();
        // 1, not 2: the row linked to 99 is filtered out by favoriteId.
        assertEquals(1, apps.size());
        assertEquals("a.b/.Main", apps.get(0).getLauncherId());
        // getUid returns the 10 passed as the last constructor argument above.
        assertEquals(10, apps.get(0).getUid());
        AppFavorite readGroup = session.getAppFavoriteDao().load(group.getId());
        assertEquals("Work", readGroup.getFavoriteName());
        assertEquals(2, readGroup.getAppFavouriteOrder());
        // get(0) is the only bookmark stored in this test.
        Bookmark readBookmark = session.getBookmarkDao().loadAll().get(0);
        assertEquals("Docs", readBookmark.getTitle());
        assertEquals("https://example.org", readBookmark.getLink());
        // greenDAO's unique() throws if more than one row matches, so this also checks that the
        // word was stored once.
        Dictionary word = session.getDictionaryDao().queryBuilder()
                .where(DictionaryDao.Properties.name.eq("重庆")).unique();
        assertEquals("chong,qing", word.getPinyinArray());
    }
}
