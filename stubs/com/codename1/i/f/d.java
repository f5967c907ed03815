// Framework stand-in: the default list model, a list of items.
package com.codename1.i.f;

import java.util.ArrayList;
import java.util.List;

public class d implements e {
    private final List<Object> items = new ArrayList<Object>();

    public void c(Object item) {
        items.add(item);
    }

    public int size() {
        return items.size();
    }

    public Object get(int index) {
        return items.get(index);
    }
}
