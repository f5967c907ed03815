// Framework stand-in: an action event (source, x position, long press).
package com.codename1.i.b;

public class a_2 {
    private final Object source;
    private final int x;
    private final boolean longPress;

    public a_2(Object source) {
        this(source, 0, false);
    }

    public a_2(Object source, int x, boolean longPress) {
        this.source = source;
        this.x = x;
        this.longPress = longPress;
    }

    public Object d() {
        return source;
    }

    public int j() {
        return x;
    }

    public boolean l() {
        return longPress;
    }
}
