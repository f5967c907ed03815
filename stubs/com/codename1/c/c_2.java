// Framework stand-in: an image viewer.
package com.codename1.c;

import com.codename1.i.q;

/**
 * Only stores the image, while the framework's viewer also draws, zooms and swipes it.
 */
public class c_2 extends com.codename1.i.h_2 {
    private q image;

    public void a(q image) {
        this.image = image;
    }

    public q getImage() {
        return image;
    }
}
