// Framework stand-in: a selection listener (old index, new index).
package com.codename1.i.b;

public interface f {
    void a(int oldIndex, int newIndex);
}
