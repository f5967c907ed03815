// Framework stand-in: an image of a known size.
package com.codename1.i;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class q {
    protected int width;
    protected int height;

    protected q(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** A blank image of the given size. */
    public static q d(int width, int height) {
        return new q(width, height);
    }

    /** Loads the picture file at the given path. */
    public static q a(String path) throws IOException {
        return new m(Files.readAllBytes(Paths.get(path.replaceFirst("^file://", ""))));
    }

    /** True once the image data is loaded. */
    public boolean d() {
        return true;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
