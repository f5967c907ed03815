// Framework stand-in: a label whose text spans several lines.
package com.codename1.c;

public class e extends com.codename1.i.h_2 {
    private String text = "";

    public void c(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
