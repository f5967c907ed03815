// Framework stand-in: the base UI component (name, parent, client properties, enabled state,
// action listeners, bounds and style).
package com.codename1.i;

import com.codename1.i.b.a_2;
import com.codename1.i.b.b_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class h_2 {
    private String name;
    i_2 parent;
    private boolean enabled = true;
    private final Map<String, Object> properties = new HashMap<String, Object>();
    private final com.codename1.i.g.f style = new com.codename1.i.g.f();
    final List<b_2> listeners = new ArrayList<b_2>();

    public String bb() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public i_2 ac() {
        return parent;
    }

    /** The form that holds this component, or null while it is in no form. */
    public o az() {
        for (h_2 c = this; c != null; c = c.parent) {
            if (c instanceof o) {
                return (o) c;
            }
        }
        return null;
    }

    public Object e(String key) {
        return properties.get(key);
    }

    public void b(String key, Object value) {
        properties.put(key, value);
    }

    public void s(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** x position: every component starts at the left edge of the screen. */
    public int N() {
        return 0;
    }

    /** Width: every component spans the screen. */
    public int S() {
        return l.c().z();
    }

    /** Repaint: the screen is drawn on demand, so nothing is pending. */
    public void m_() {
    }

    public void a_(String uiid) {
    }

    public com.codename1.i.g.f aG() {
        return style;
    }

    /** Focusable flag, focus and preferred sizes: layout hints that the text drawing ignores. */
    public void e(boolean focusable) {
    }

    public void i(boolean focused) {
    }

    public void i(int preferredHeight) {
    }

    /** Runs the action listeners of an enabled component. */
    public void fireAction(a_2 event) {
        if (enabled) {
            for (b_2 listener : new ArrayList<b_2>(listeners)) {
                listener.a(event);
            }
        }
    }
}
