// Framework stand-in: a component's style.
package com.codename1.i.g;

public class f {
    private int backgroundTransparency;

    public void h(int transparency) {
        backgroundTransparency = transparency;
    }
}
