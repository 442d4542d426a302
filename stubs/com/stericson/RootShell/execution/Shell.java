// Stand-in for the root shell library (com.stericson.RootShell), written from the callers.
package com.stericson.RootShell.execution;

import java.io.IOException;

public class Shell {
    private final boolean root;

    public Shell(boolean root) {
        this.root = root;
    }

    /** Starts the command's shell process; its output and exit code are read on a worker thread. */
    public Command add(Command command) throws IOException {
        // Starts a new process per command; the library keeps one shell.
        Process process = new ProcessBuilder(root ? "su" : "sh").redirectErrorStream(true).start();
        new Thread(() -> command.run(process)).start();
        return command;
    }
}
