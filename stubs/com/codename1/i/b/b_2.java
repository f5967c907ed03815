// Framework stand-in: an action listener.
package com.codename1.i.b;

public interface b_2 {
    void a(a_2 event);
}
