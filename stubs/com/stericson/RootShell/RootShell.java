// Stand-in for the root shell library (com.stericson.RootShell), written from the callers.
package com.stericson.RootShell;

import com.stericson.RootShell.exceptions.RootDeniedException;
import com.stericson.RootShell.execution.Shell;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeoutException;

public class RootShell {
    /** True when an executable su is found on the PATH. */
    public static boolean isRootAvailable() {
        String path = System.getenv("PATH");
        if (path != null) {
            for (String dir : path.split(":")) {
                if (new File(dir, "su").canExecute()) return true;
            }
        }
        return false;
    }

    public static Shell getShell(boolean root) throws IOException, TimeoutException, RootDeniedException {
        // Only checks that su exists; the library throws when opening su is refused.
        if (root && !isRootAvailable()) throw new RootDeniedException("Root Access Denied");
        return new Shell(root);
    }
}
