// Framework stand-in: downloads an image into storage, then tells the listener (the event's
// source is the file name).
package com.codename1.e.a;

import com.codename1.e.d;
import com.codename1.e.m;
import com.codename1.e.o;
import com.codename1.i.b.b_2;

import java.io.IOException;
import java.io.InputStream;

public class a_2 {
    public static void a(String url, b_2 listener, final String fileName) {
        d request = new d() {
            @Override
            protected void a(InputStream input) throws IOException {
                o.a().writeBytes(fileName, input.readAllBytes());
            }
        };
        request.a(false);
        request.d(url);
        m.e().a(request);
        if (request.e() == 200) {
            listener.a(new com.codename1.i.b.a_2(fileName));
        }
    }
}
