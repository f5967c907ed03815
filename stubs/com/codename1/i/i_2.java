// Framework stand-in: a container of components with a layout.
package com.codename1.i;

import java.util.ArrayList;
import java.util.List;

public class i_2 extends h_2 {
    private final List<h_2> children = new ArrayList<h_2>();

    public void m(h_2 component) {
        if (component.parent != null) {
            component.parent.n(component);
        }
        children.add(component);
        component.parent = this;
    }

    public void n(h_2 component) {
        if (children.remove(component)) {
            component.parent = null;
        }
    }

    /** Adds with a layout constraint; the text drawing shows children in the order added. */
    public void a(Object constraint, h_2 component) {
        m(component);
    }

    public void a(com.codename1.i.e.c layout) {
    }

    /** The lead component; no container here has one. */
    public h_2 v() {
        return null;
    }

    /** Revalidate: the layout is not computed, so there is nothing to redo. */
    public void H() {
    }

    public List<h_2> getChildren() {
        return new ArrayList<h_2>(children);
    }
}
