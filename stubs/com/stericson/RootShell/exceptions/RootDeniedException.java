// Stand-in for the root shell library (com.stericson.RootShell), written from the callers.
package com.stericson.RootShell.exceptions;

public class RootDeniedException extends Exception {
    public RootDeniedException(String message) {
        super(message);
    }
}
