// Framework stand-in: an image held as encoded bytes (PNG, JPEG ...), decoded for its size.
package com.codename1.i;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import javax.imageio.ImageIO;

public class m extends q {
    private byte[] data;

    protected m(int width, int height) {
        super(width, height);
    }

    public m(byte[] data) throws IOException {
        super(0, 0);
        setData(data);
    }

    protected void setData(byte[] data) throws IOException {
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(data));
        if (image == null) {
            throw new IOException("Not an image");
        }
        this.width = image.getWidth();
        this.height = image.getHeight();
        this.data = data;
    }

    /** The encoded bytes, or null while they are not loaded. */
    public byte[] a() {
        return data;
    }

    @Override
    public boolean d() {
        return data != null;
    }
}
