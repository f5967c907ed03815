// Framework stand-in: a form (a screen with a title and commands).
package com.codename1.i;

import java.util.ArrayList;
import java.util.List;

public class o extends i_2 {
    private String title = "";
    private final List<g_2> commands = new ArrayList<g_2>();

    public void b(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void f(g_2 command) {
        commands.add(command);
    }

    public List<g_2> getCommands() {
        return new ArrayList<g_2>(commands);
    }

    /**
     * Only records the form as current; nothing is laid out.
     */
    public void bF() {
        l.c().show(this);
    }
}
