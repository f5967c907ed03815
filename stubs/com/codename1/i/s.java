// Framework stand-in: a label with text and an icon.
package com.codename1.i;

public class s extends h_2 {
    private String text;
    private q icon;

    public s() {
        this("");
    }

    public s(String text) {
        this.text = text;
    }

    public void b(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void d(q icon) {
        this.icon = icon;
    }

    public q getIcon() {
        return icon;
    }
}
