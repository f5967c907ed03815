// Framework stand-in: a text field.
package com.codename1.i;

public class ae extends h_2 {
    private String text = "";

    public String v() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void a(com.codename1.i.b.b_2 listener) {
        listeners.add(listener);
    }
}
