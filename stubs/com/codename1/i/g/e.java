// Framework stand-in: the theme manager; it keeps the theme properties that it is given.
package com.codename1.i.g;

import java.util.Hashtable;

public class e {
    private static final e INSTANCE = new e();
    private final Hashtable theme = new Hashtable();

    public static e a() {
        return INSTANCE;
    }

    public void a(Hashtable properties) {
        theme.putAll(properties);
    }
}
