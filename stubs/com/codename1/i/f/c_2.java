// Framework stand-in: the default list cell renderer, a label with the item's text.
package com.codename1.i.f;

import com.codename1.i.h_2;
import com.codename1.i.s;
import com.codename1.i.t;

public class c_2 implements f {
    private final s label = new s();

    public h_2 a(t list, Object value, int index, boolean isSelected) {
        label.b(String.valueOf(value));
        return label;
    }

    public h_2 a(t list) {
        return label;
    }
}
