// Framework stand-in: a dialog, shown over a form; disposing it shows that form again.
package com.codename1.i;

public class k extends o {
    /** Host side: answers a question dialog (title, text, ok, cancel); true for ok. */
    public interface Asker {
        boolean ask(String title, String text, String ok, String cancel);
    }

    public static Asker asker = (title, text, ok, cancel) -> false;

    o under;

    public void bH() {
        l.c().dispose(this);
    }

    public static boolean a(String title, String text, String ok, String cancel) {
        return asker.ask(title, text, ok, cancel);
    }
}
