// Framework stand-in: the network queue; a request added here runs before the call returns.
package com.codename1.e;

public class m {
    private static final m INSTANCE = new m();

    public static m e() {
        return INSTANCE;
    }

    public void a(d request) {
        request.perform();
    }
}
