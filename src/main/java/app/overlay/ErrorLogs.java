/*
 * Wraps a title and content into a RunLog whose first constructor argument is "Error".
 */
package app.overlay;

import com.jalbevo.quickstart.entity.RunLog;

public class ErrorLogs {

    public static RunLog createErrorLog(final String title, final String content) {
        return new RunLog("Error", content, title);
    }

}
