// Framework stand-in: the log, written to standard error.
package com.codename1.e;

public class k {
    public static void a(String message) {
        System.err.println("[log] " + message);
    }

    public static void a(Throwable error) {
        System.err.println("[log] " + error);
    }
}
