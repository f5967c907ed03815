// Framework stand-in: a list drawn row by row through its cell renderer.
package com.codename1.i;

import com.codename1.i.f.c_2;
import com.codename1.i.f.e;
import com.codename1.i.f.f;

public class t extends h_2 {
    private e model = new com.codename1.i.f.d();
    private f renderer = new c_2();
    private int selected = -1;
    private Runnable refreshTask;

    public void a(e model) {
        this.model = model;
        selected = model.size() > 0 ? 0 : -1;
    }

    public void a(f renderer) {
        this.renderer = renderer;
    }

    public f getRenderer() {
        return renderer;
    }

    public void a(com.codename1.i.b.b_2 listener) {
        listeners.add(listener);
    }

    /** Pull to refresh: the task runs when the user pulls the list down. */
    public void a(Runnable task) {
        refreshTask = task;
    }

    public Runnable getRefreshTask() {
        return refreshTask;
    }

    /** Scroll-to-selected and fixed-selection flags: the text drawing shows every row. */
    public void z(boolean scrollToSelected) {
    }

    public void B(boolean fixedSelection) {
    }

    public int D() {
        return model.size();
    }

    public Object getItem(int index) {
        return model.get(index);
    }

    public void b(int index) {
        selected = index;
    }

    public int F() {
        return selected;
    }

    public Object G() {
        return selected >= 0 && selected < model.size() ? model.get(selected) : null;
    }
}
