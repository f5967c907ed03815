// Framework stand-in: a web browser component; it keeps the URL that it is given.
package com.codename1.c;

public class h extends com.codename1.i.h_2 {
    private String url;

    public void c(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
