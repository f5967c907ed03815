// Framework stand-in: a box layout along one axis.
package com.codename1.i.e;

public class b_2 extends c {
    public b_2(int axis) {
    }
}
