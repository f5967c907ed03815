// Framework stand-in: one row of a cursor.
package com.codename1.d;

public class c {
    private final Object[] values;

    c(Object[] values) {
        this.values = values;
    }

    public int e(int column) {
        return ((Number) values[column]).intValue();
    }

    public Object a(int column) {
        return values[column];
    }
}
