// Framework stand-in: a button.
package com.codename1.i;

public class b_2 extends s {
    public void a(com.codename1.i.b.b_2 listener) {
        listeners.add(listener);
    }
}
