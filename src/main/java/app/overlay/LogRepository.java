/*
 * Single instance that stores error entries: insertLog builds a RunLog through ErrorLogs and
 * inserts it with DaoManager's run-log DAO.
 */
package app.overlay;

import com.jalbevo.quickstart.other.DaoManager;

public class LogRepository  {

    private static final LogRepository instance = new LogRepository();

    private LogRepository() {

    }

    public static LogRepository getInstance() {
        return instance;
    }


    public void insertLog(final String title, final String content) {
        DaoManager.getInstance().getRunLogDao().insert(ErrorLogs.createErrorLog(title, content));
    }
}
