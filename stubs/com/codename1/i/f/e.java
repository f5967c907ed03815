// Framework stand-in: a list model.
package com.codename1.i.f;

public interface e {
    int size();

    Object get(int index);
}
