// Framework stand-in: a form command (menu entry); subclasses act in a(event).
package com.codename1.i;

import com.codename1.i.b.a_2;

public class g_2 implements com.codename1.i.b.b_2 {
    private final String title;

    public g_2(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void a(a_2 event) {
    }
}
