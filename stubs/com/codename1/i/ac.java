// Framework stand-in: tabs, one component a tab; selection listeners hear each change.
package com.codename1.i;

import java.util.ArrayList;
import java.util.List;

public class ac extends i_2 {
    private final List<String> titles = new ArrayList<String>();
    private final List<com.codename1.i.b.f> selectionListeners = new ArrayList<com.codename1.i.b.f>();
    private int selected;

    public void addTab(String title, h_2 content) {
        titles.add(title);
        m(content);
    }

    public List<String> getTitles() {
        return titles;
    }

    public int getSelectedIndex() {
        return selected;
    }

    public void a(com.codename1.i.b.f listener) {
        selectionListeners.add(listener);
    }

    /**
     * Codename One's Tabs rejects an out-of-range index; this stub accepts any.
     */
    public void select(int index) {
        int old = selected;
        selected = index;
        for (com.codename1.i.b.f listener : selectionListeners) {
            listener.a(old, index);
        }
    }
}
