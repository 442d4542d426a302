// Stand-in for the root shell library (com.stericson.RootShell), written from the callers.
package com.stericson.RootShell.execution;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;

/**
 * Commands run in one shell, in order. The callbacks are posted to the looper of the thread that
 * built the command (as in the library), or run on the worker thread when it has none.
 */
public class Command {
    final int id;
    final String[] commands;
    private final Handler handler;

    public Command(int id, String... commands) {
        this.id = id;
        this.commands = commands;
        handler = Looper.myLooper() == null ? null : new Handler(Looper.myLooper());
    }

    public void commandOutput(int id, String line) {
    }

    public void commandTerminated(int id, String reason) {
    }

    public void commandCompleted(int id, int exitCode) {
    }

    void run(Process process) {
        try {
            try (OutputStream in = process.getOutputStream()) {
                for (String command : commands) in.write((command + "\n").getBytes());
            }
            BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()));
            for (String line; (line = out.readLine()) != null; ) {
                String l = line;
                post(() -> commandOutput(id, l));
            }
            // Waits with no limit, whereas the library ends a command after its timeout and calls
            // commandTerminated.
            int exitCode = process.waitFor();
            post(() -> commandCompleted(id, exitCode));
        } catch (Exception e) {
            post(() -> commandTerminated(id, e.toString()));
        }
    }

    private void post(Runnable callback) {
        if (handler != null) handler.post(callback);
        else callback.run();
    }
}
