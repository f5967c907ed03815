// Framework stand-in: a list cell renderer; it returns the component that draws a row.
package com.codename1.i.f;

import com.codename1.i.h_2;
import com.codename1.i.t;

public interface f {
    h_2 a(t list, Object value, int index, boolean isSelected);

    h_2 a(t list);
}
