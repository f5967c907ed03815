// Framework stand-in: reads a stream to a UTF-8 string.
package com.codename1.e;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class p {
    public static String a(InputStream input) throws IOException {
        return new String(input.readAllBytes(), StandardCharsets.UTF_8);
    }
}
