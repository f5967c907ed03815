// Framework stand-in: the display of a phone-sized screen. It keeps the form being shown, opens
// URLs in the "browser" by printing them, has no app properties, and asks the host for camera
// pictures.
package com.codename1.i;

import com.codename1.i.b.a_2;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class l {
    private static final l INSTANCE = new l();

    /** Host side: supplies the file path of the picture that the camera takes, or null. */
    public static Supplier<String> camera = () -> null;

    private o current;
    private final List<String> openedUrls = new ArrayList<String>();
    private final List<com.codename1.i.i.f> timers = new ArrayList<com.codename1.i.i.f>();

    public static l c() {
        return INSTANCE;
    }

    public int z() {
        return 1080;
    }

    public int A() {
        return 1920;
    }

    /** Millimetres to pixels, at about 16 pixels a millimetre. */
    public int a(int millimetres, boolean horizontal) {
        return millimetres * 16;
    }

    /** Runs the task and returns when it is done. */
    public void d(Runnable task) {
        task.run();
    }

    public void b(String url) {
        openedUrls.add(url);
        System.out.println("browser opens " + url);
    }

    public List<String> getOpenedUrls() {
        return openedUrls;
    }

    public String a(String key, String defaultValue) {
        return defaultValue;
    }

    /** Takes a photo: the listener gets the picture's file path as the event's source. */
    public void a(com.codename1.i.b.b_2 listener) {
        String path = camera.get();
        if (path != null) {
            listener.a(new a_2(path));
        }
    }

    /** Host side: a screen with no form, as when the app's process starts. */
    public void reset() {
        current = null;
        timers.clear();
    }

    public o current() {
        return current;
    }

    void show(o form) {
        if (form instanceof k) {
            ((k) form).under = current instanceof k ? ((k) current).under : current;
        }
        current = form;
    }

    void dispose(k dialog) {
        if (current == dialog) {
            current = dialog.under;
        }
    }

    public void addTimer(com.codename1.i.i.f timer) {
        timers.add(timer);
    }

    public void removeTimer(com.codename1.i.i.f timer) {
        timers.remove(timer);
    }

    /** Host side: lets time pass, so that each started timer fires once. */
    public void runTimers() {
        for (com.codename1.i.i.f timer : new ArrayList<com.codename1.i.i.f>(timers)) {
            timer.fire();
        }
    }
}
