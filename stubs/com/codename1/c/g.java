// Framework stand-in: an image kept in storage under a file name; until the file is there, it
// has the placeholder's size and no data.
package com.codename1.c;

import com.codename1.e.o;
import com.codename1.i.m;
import com.codename1.i.q;

import java.io.IOException;

public class g extends m {
    private final String fileName;

    private g(String fileName, q placeholder) {
        super(placeholder.getWidth(), placeholder.getHeight());
        this.fileName = fileName;
        d();
    }

    public static q a(String fileName, q placeholder) {
        return new g(fileName, placeholder);
    }

    @Override
    public boolean d() {
        if (a() == null && o.a().d(fileName)) {
            try {
                setData(o.a().readBytes(fileName));
            } catch (IOException ex) {
                com.codename1.e.k.a(ex);
            }
        }
        return a() != null;
    }
}
